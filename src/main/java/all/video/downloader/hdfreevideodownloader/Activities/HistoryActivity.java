/*
 * Shows the stored download history in a list that refreshes itself from the database. onCreate
 * inflates the layout and checks that each required view exists. It then sets up a
 * MediaListAdapter over the items list, with this activity as the adapter's listener. Last, it
 * observes a Room LiveData built on the History table. That LiveData comes from the database's
 * invalidation tracker, so the query runs again whenever the History table changes. Each new
 * result goes to a ListenerRegistration tied to this activity's lifecycle.
 */
package all.video.downloader.hdfreevideodownloader.Activities;

import all.video.downloader.hdfreevideodownloader.R;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;
import androidx.viewbinding.ViewBindings;

import app.dialog.BaseActivity;
import app.dialog.ListenerRegistration;

import app.ui.MediaListAdapter;

import all.video.downloader.hdfreevideodownloader.Room.AppDatabase;

import app.listener.HistoryActivityListener;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.List;

import app.dao.QueryTask;
import app.dao.DownloadDao;

import app.ui.binding.ListScreenBinding;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryActivity extends BaseActivity implements HistoryActivityListener {
    public static final int DEFAULT_VALUE = 0;
    public final String TAG = HistoryActivity.class.getSimpleName();

    /**
     * Set once in onCreate; read it through getBinding, which throws instead of returning null if
     * onCreate has not run yet.
     */
    public ListScreenBinding binding;
    public String text;
    public final CoroutineScope historyStore;
    public MediaListAdapter adapter;
    /**
     * Backing list handed to the adapter when the adapter is created in onCreate.
     */
    public final ArrayList items;
    public final ArrayList selectedItems;

    public HistoryActivity() {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        this.historyStore = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        this.items = new ArrayList<>();
        this.selectedItems = new ArrayList<>();
    }

    /**
     * Fails with Kotlin's uninitialized-property exception rather than returning null, so any
     * caller that runs before onCreate stops here.
     */
    public final ListScreenBinding getBinding() {
        ListScreenBinding listScreenBinding = this.binding;
        if (listScreenBinding != null) {
            return listScreenBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_history, null, false);
        // missingId is moved forward just before each lookup, so if a view is absent the exception
        // at the end names the first view that was not found.
        int missingId = R.id.alertTitle;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.alertTitle);
        if (textView != null) {
            missingId = R.id.header;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.header);
            if (constraintLayout != null) {
                missingId = R.id.recycler;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recycler);
                if (recyclerView != null) {
                    missingId = R.id.title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                    if (textView2 != null) {
                        this.binding = new ListScreenBinding((ConstraintLayout) inflate, textView, recyclerView, 1);
                        setContentView(getBinding().root);
                        // The adapter reports item events back through this activity, which
                        // implements HistoryActivityListener.
                        MediaListAdapter mediaListAdapter = new MediaListAdapter(this, this.items, 1);
                        this.adapter = mediaListAdapter;
                        mediaListAdapter.listener = this;
                        getBinding().listView.setLayoutManager(new LinearLayoutManager(this, 1, false));
                        RecyclerView recyclerView2 = getBinding().listView;
                        MediaListAdapter currentAdapter = this.adapter;
                        if (currentAdapter != null) {
                            recyclerView2.setAdapter(currentAdapter);
                            DownloadDao dao = getWindowDao();
                            // Reads every History row with no bind arguments, and QueryTask runs
                            // it against the DAO each time the LiveData recomputes. The tracker
                            // recomputes it whenever the History table is invalidated, and the
                            // false flag runs the query without a wrapping transaction. Observing
                            // with this activity stops delivery once its lifecycle ends.
                            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM History", 0);
                            ((AppDatabase) dao.database).getInvalidationTracker().createLiveData(new String[]{"History"}, false, new QueryTask(dao, query, 2)).observe(this, new ListenerRegistration(1, this));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("adater");
                        throw null;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logs each return to the foreground under the class's simple name.
        Log.i(TAG, "onResume: ");
    }
}
