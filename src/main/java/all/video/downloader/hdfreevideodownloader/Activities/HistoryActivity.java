package all.video.downloader.hdfreevideodownloader.Activities;

import all.video.downloader.hdfreevideodownloader.R;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.BaseActivity;
import app.dialog.ListenerRegistration;

import app.ui.MediaListAdapter;

import app.database.AppDatabase;
import d2.g0_2;

import app.listener.HistoryActivityListener;

import app.async.ViewFinder;
import app.async.b0_2;

import coroutines.c_2;
import coroutines.n_2;

import java.util.ArrayList;

import jd.d_2;

import app.refs.ClassLookup;

import app.dao.QueryTask;
import app.dao.DownloadDao;

import app.ui.binding.ListScreenBinding;

import app.scope.ScopeFactory;

import app.util.Checks;

/**
 * Lists the rows of the History table. It also receives the adapter's callbacks as its
 * HistoryActivityListener.
 */
public final class HistoryActivity extends BaseActivity implements HistoryActivityListener {
    public static final int DEFAULT_VALUE = 0;
    public final String TAG = ClassLookup.a(HistoryActivity.class).b();

    public ListScreenBinding binding;
    public String text;
    public final c_2 historyStore;
    public MediaListAdapter adapter;
    public final ArrayList items;
    public final ArrayList selectedItems;

    public HistoryActivity() {
        d_2 dispatcher = b0_2.a;
        this.historyStore = ScopeFactory.a(n_2.a);
        this.items = new ArrayList<>();
        this.selectedItems = new ArrayList<>();
    }

    public final ListScreenBinding getBinding() {
        ListScreenBinding listScreenBinding = this.binding;
        if (listScreenBinding != null) {
            // Valid only after onCreate has assigned binding; before that it throws instead of
            // returning null.
            return listScreenBinding;
        }
        Checks.C("binding");
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_history, null, false);
        // missingId always holds the ID being looked up, so the exception at the end names the
        // first view the layout lacks.
        int missingId = R.id_2.alertTitle;
        TextView textView = (TextView) ViewFinder.i(inflate, R.id_2.alertTitle);
        if (textView != null) {
            missingId = R.id_2.header;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.i(inflate, R.id_2.header);
            if (constraintLayout != null) {
                missingId = R.id_2.recycler;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.i(inflate, R.id_2.recycler);
                if (recyclerView != null) {
                    missingId = R.id_2.title;
                    TextView textView2 = (TextView) ViewFinder.i(inflate, R.id_2.title);
                    if (textView2 != null) {
                        // header and title are looked up only so that a layout without them fails
                        // here; they are not passed to the binding.
                        this.binding = new ListScreenBinding((ConstraintLayout) inflate, textView, recyclerView, 1);
                        setContentView(getBinding().root);
                        // items is final, so the list handed to the adapter stays the one this
                        // activity holds for its whole life.
                        MediaListAdapter mediaListAdapter = new MediaListAdapter(this, this.items, 1);
                        this.adapter = mediaListAdapter;
                        mediaListAdapter.listener = this;
                        getBinding().recycler.setLayoutManager(new LinearLayoutManager(1));
                        RecyclerView recyclerView2 = getBinding().recycler;
                        MediaListAdapter currentAdapter = this.adapter;
                        if (currentAdapter != null) {
                            recyclerView2.setAdapter(currentAdapter);
                            DownloadDao dao = getWindowDao();
                            g0_2 query = g0_2.a("SELECT * FROM History", 0);
                            ((AppDatabase) dao.db).e.b(new String[]{"History"}, new QueryTask(dao, query, 2)).e(this, new ListenerRegistration(1, this));
                            return;
                        }
                        Checks.C("adater");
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
        Log.i(TAG, "onResume: ");
    }
}
