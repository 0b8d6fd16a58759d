package app.model

/** A crash report sent from the crash screen, stored under "Crashes". */
data class CrashReport(
    @JvmField var key: String?,
    @JvmField var deviceName: String?,
    @JvmField var text: String?,
)
