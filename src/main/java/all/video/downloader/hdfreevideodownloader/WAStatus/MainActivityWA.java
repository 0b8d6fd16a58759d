/*
 * Hosts the WhatsApp status screen: two tabs, with the WhatsApp one selected first and a
 * saved-status one second, backed by a StatusPagerAdapter in mode 0. Opening it sets
 * AppConfig.isPaused to true, and leaving by back sets it to false. Each resume points
 * StatusSaver's two download paths at an "AllDownloader Statuses" folder chosen by API level. A
 * result for request code 1234 either shows an alert, with DialogClickHandler in mode 1 as its OK
 * handler, or restarts the screen.
 */
package all.video.downloader.hdfreevideodownloader.WAStatus;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import all.video.downloader.hdfreevideodownloader.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import app.core.AppConfig;

import tabs.TabSelectListener;

import app.click.StatusPagerAdapter;

import java.io.File;

import app.statuses.DialogClickHandler;

import lorlerio.StatusSaver;

public class MainActivityWA extends AppCompatActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;

    public static final String[] PERMISSIONS = new String[]{
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_wa);

        // Stays true while this screen is open; onBackPressed resets it.
        AppConfig.isPaused = true;


        MaterialToolbar toolbarMainActivity = findViewById(R.id.toolbarMainActivity);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        RelativeLayout NightMoodLayout = findViewById(R.id.NightMoodLayout);

        setSupportActionBar(toolbarMainActivity);

        PreferenceManager.getDefaultSharedPreferences(this);



        TabLayout.Tab whatsAppTab = tabLayout.newTab();
        whatsAppTab.setText(getString(R.string.whatsapp));
        // addTab's second argument selects a tab only when the layout was empty, so only this
        // first tab is selected.
        tabLayout.addTab(whatsAppTab, tabLayout.getTabCount() == 0);
        TabLayout.Tab savedStatusTab = tabLayout.newTab();
        savedStatusTab.setText(getString(R.string.savedStatus));
        tabLayout.addTab(savedStatusTab, tabLayout.getTabCount() == 0);

        // The tab count, two here, sizes the adapter; the last argument is 0 here and 1 in the
        // Business screen.
        StatusPagerAdapter statusPagerAdapter = new StatusPagerAdapter(
                getSupportFragmentManager(), tabLayout.getTabCount(),0
        );

        viewPager.setAdapter(statusPagerAdapter);
        // Swipes move the tab indicator, while tab selection is handled by TabSelectListener with
        // this activity and mode 0.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabSelectListener(this,0));





    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        AppConfig.isPaused = false;
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1234) {
            // An empty result, as from a cancelled request, counts as a denial just like an
            // explicit refusal.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // Button colors are set after show() because getButton returns null until the
                // dialog has been shown.
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setTitle("Allow Permission")
                        .setMessage("Need Storage Access for downloading Whatsapp Status.")
                        .setPositiveButton("Ok", new DialogClickHandler(1,this))
                        .setNegativeButton("No", null)
                        .show();
                //noinspection ConstantConditions
                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            } else {
                // Finishing and starting a fresh instance makes onCreate run again once the
                // permission is granted.
                finish();
                startActivity(new Intent(this, MainActivityWA.class));
            }
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // All four Files name the same relative folder; on API 30 and above the base is the public
        // Downloads directory, giving <Downloads>/Download/AllDownloader Statuses, while below it
        // the base is the storage root, giving <root>/Download/AllDownloader Statuses.
        File whatsappStatusPath2 = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                "Download/AllDownloader Statuses");
        File whatsappStatusPath = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                "Download/AllDownloader Statuses");
        File TapUpWhatsappStatusPath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Download/AllDownloader Statuses");
        File TapUpWhatsappStatusPath2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Download/AllDownloader Statuses");

        // In each branch both StatusSaver fields get the same path string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            StatusSaver.whatsAppDownloadPath = TapUpWhatsappStatusPath.getAbsolutePath();
            StatusSaver.businessDownloadPath = TapUpWhatsappStatusPath2.getAbsolutePath();
        }else {
            StatusSaver.whatsAppDownloadPath = whatsappStatusPath.getAbsolutePath();
            StatusSaver.businessDownloadPath = whatsappStatusPath2.getAbsolutePath();
        }
    }
}
