/*
 * Builds a vertical list screen whose rows come straight from Room: a LiveData over "SELECT * FROM
 * Bookmark" is observed for this activity's lifecycle, and each emitted result replaces the
 * adapter's contents. The adapter reports row events back through this activity as its listener.
 */
package all.video.downloader.hdfreevideodownloader.Activities;

import all.video.downloader.hdfreevideodownloader.R;
import all.video.downloader.hdfreevideodownloader.Room.AppDatabase;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;

import app.dao.DownloadDao;
import app.dao.QueryTask;
import app.dialog.BaseActivity;
import app.ui.MediaListAdapter;
import app.ui.binding.ListScreenBinding;

import callbacks.BookmarkActivityListener;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Lists the rows of the Bookmark table, like HistoryActivity lists History. A tapped row goes back
 * to the caller with result code 4 (BookmarkClickListener); the delete button asks and deletes it
 * in viewModel (DeleteConfirmListener).
 */
public final class BookmarkActivity extends BaseActivity implements BookmarkActivityListener {
    public ListScreenBinding binding;
    /**
     * Coroutine scope on the main dispatcher, so work launched in it may touch views directly.
     */
    public final CoroutineScope viewModel = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    public MediaListAdapter adapter;
    /**
     * Handed to the adapter while still empty; rows arrive later only through replaceItems in the
     * observer below.
     */
    public final ArrayList items = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and without attaching; setContentView below attaches the root.
        View inflate = getLayoutInflater().inflate(R.layout.activity_bookmark, null, false);
        TextView title = inflate.findViewById(R.id.title);
        RecyclerView recyclerView = inflate.findViewById(R.id.recycler);
        this.binding = new ListScreenBinding((ConstraintLayout) inflate, title, recyclerView, 1);
        setContentView(this.binding.root);
        this.adapter = new MediaListAdapter(this, this.items, 0);
        // Makes this activity the receiver of the adapter's row callbacks declared by
        // BookmarkActivityListener.
        this.adapter.listener = this;
        // Orientation 1 is LinearLayoutManager.VERTICAL; false keeps the rows in normal order.
        this.binding.listView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.binding.listView.setAdapter(this.adapter);
        DownloadDao dao = getWindowDao();
        // Zero bind arguments, because the query has no placeholders. The next step wraps it in
        // LiveData tied to the "Bookmark" table, so Room re-runs QueryTask whenever that table
        // changes. The observer then swaps in the full new list, an empty one included, and stops
        // when this activity is destroyed.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Bookmark", 0);
        ((AppDatabase) dao.database).getInvalidationTracker().createLiveData(new String[]{"Bookmark"}, false, new QueryTask(dao, query, 1)).observe(this, list -> this.adapter.replaceItems((List) list));
    }
}
