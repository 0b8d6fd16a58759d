/*
 * Business twin of the WhatsApp status screen: it uses the same layout with a Business tab first
 * and a saved-status tab second, and passes mode 1 to both the adapter and the tab listener.
 * isPaused is set on open and cleared on back, as in the other screen. Each resume points
 * StatusSaver's gbWhatsAppPath and parallelPath at an "AllDownloader StatusesB" folder chosen by
 * API level. A result for request code 1234 shows an alert, with DialogClickHandler in mode 2 as
 * its OK handler, or restarts this screen.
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

public class MainActivityWABusiness extends AppCompatActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;

    public static final String[] PERMISSIONS = new String[]{
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_wa);

        // Set true for as long as this screen is open; onBackPressed sets it back to false.
        AppConfig.isPaused = true;


        MaterialToolbar toolbarMainActivity = findViewById(R.id.toolbarMainActivity);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        RelativeLayout NightMoodLayout = findViewById(R.id.NightMoodLayout);


        setSupportActionBar(toolbarMainActivity);

        PreferenceManager.getDefaultSharedPreferences(this);


        TabLayout.Tab businessTab = tabLayout.newTab();
        businessTab.setText(getString(R.string.whatsapp_business));
        // Only this first tab is selected, since selection happens only while the layout has no
        // tabs.
        tabLayout.addTab(businessTab, tabLayout.getTabCount() == 0);
        TabLayout.Tab savedStatusTab = tabLayout.newTab();
        savedStatusTab.setText(getString(R.string.savedStatus));
        tabLayout.addTab(savedStatusTab, tabLayout.getTabCount() == 0);

        // Mode 1 sets this pager apart from the WhatsApp screen's mode 0; the size is the two tabs
        // added above.
        StatusPagerAdapter statusPagerAdapter = new StatusPagerAdapter(
                getSupportFragmentManager(), tabLayout.getTabCount(),1
        );

        viewPager.setAdapter(statusPagerAdapter);
        // Pager swipes update the selected tab; tab selection goes to TabSelectListener with mode
        // 1.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabSelectListener(this,1));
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
            // A cancelled request delivers no results and is treated the same as a refusal.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // The buttons are recolored only after show(), because before that getButton
                // returns null.
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setTitle("Allow Permission")
                        .setMessage("Need Storage Access for downloading Whatsapp Status.")
                        .setPositiveButton("Ok", new DialogClickHandler(2,this))
                        .setNegativeButton("No", null)
                        .show();
                //noinspection ConstantConditions
                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            } else {
                // Restarts this activity so that onCreate runs again after the permission is
                // granted.
                finish();
                startActivity(new Intent(this, MainActivityWABusiness.class));
            }
        }

    }


    @Override
    public final void onResume() {
        super.onResume();
        // The four Files share the relative folder "Download/AllDownloader StatusesB"; the base is
        // the public Downloads directory on API 30 and above and the storage root below it.
        File gb_whatsappStatusPath2 = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                "Download/AllDownloader StatusesB");
        File gb_whatsappStatusPath = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                "Download/AllDownloader StatusesB");
        File TapDown_whatsappStatusPath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Download/AllDownloader StatusesB");
        File TapDown_whatsappStatusPath2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Download/AllDownloader StatusesB");

        // Both fields receive the same path in each branch; only the base directory depends on the
        // version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            StatusSaver.gbWhatsAppPath = TapDown_whatsappStatusPath.getAbsolutePath();
            StatusSaver.parallelPath = TapDown_whatsappStatusPath2.getAbsolutePath();
        }else {
            StatusSaver.gbWhatsAppPath = gb_whatsappStatusPath.getAbsolutePath();
            StatusSaver.parallelPath = gb_whatsappStatusPath2.getAbsolutePath();
        }
    }
}
