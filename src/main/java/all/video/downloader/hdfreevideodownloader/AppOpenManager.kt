package all.video.downloader.hdfreevideodownloader

/** Made once at the start for the app-open ad; with the ad stand-ins there is no ad to show. */
class AppOpenManager(private val myApp: MyApp)
