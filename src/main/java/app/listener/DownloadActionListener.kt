package app.listener

/** What the in-progress list's adapter holds as its listener: the downloads page (callers cast it to DownloadFragment). */
interface DownloadActionListener
