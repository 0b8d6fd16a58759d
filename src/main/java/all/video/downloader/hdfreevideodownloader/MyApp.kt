package all.video.downloader.hdfreevideodownloader

import android.app.Application
import all.video.downloader.hdfreevideodownloader.Room.AppDatabase
import androidx.room.Room
import app.dao.DownloadDao
import com.google.firebase.FirebaseApp

/** The application: builds the one database and hands out its DAO to the screens. */
class MyApp : Application() {
    lateinit var database: AppDatabase
    lateinit var windowDao: DownloadDao

    override fun onCreate() {
        super.onCreate()
        instance = this
        FirebaseApp.initializeApp(this)
        database = Room.databaseBuilder(this, AppDatabase::class.java, "app_database").build()
        windowDao = database.downloadDao()
    }

    companion object {
        lateinit var instance: MyApp
    }
}
