/*
 * Shows a list of the goal and error entries held in the shared Optimizely instance's preview log,
 * newest first. onCreate merges the log's two lists, sorts them by timestamp and hands the result
 * to LogAdapter. The adapter maps each entry type to a view type, then fills a row with a type
 * title, an optional icon, the message and a rough age.
 */
package com.optimizely;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.optimizely.preview.PreviewLog;
import com.optimizely.preview.PreviewLog.LogEntry;
import com.optimizely.resources.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PreviewLogActivity extends OptimizelyActivity {

    /**
     * Only its value count is used, as the number of row view types.
     */
    private enum LogType {
        GOAL, ERROR
    }


    Optimizely manager = Optimizely.getInstance();
    ListView logList;
    LogAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_logs);
        logList = (ListView) findViewById(R.id.list);

        // If there is no preview log, the list stays empty and the screen shows no rows.
        PreviewLog log = manager.previewLog;
        List<LogEntry> entries = new ArrayList<>();
        if (log != null) {
            List<LogEntry> errors = log.getErrors();
            List<LogEntry> goals = log.getGoals();

            entries.addAll(errors);
            entries.addAll(goals);

            // newest entries first
            Collections.sort(entries, new Comparator<LogEntry>() {
                @Override
                public int compare(LogEntry lhs, LogEntry rhs) {
                    // This sorts in descending order: with timestamps 100 and 200, the entry at
                    // 200 comes first. It compares the values directly rather than returning a
                    // difference that would need narrowing from long to int.
                    return lhs.timestamp > rhs.timestamp ? -1 : (lhs.timestamp < rhs.timestamp) ? 1 : 0;
                }
            });
        }

        adapter = new LogAdapter(this, entries);
        // If the layout has no list view, the adapter is built but never attached.
        if (logList != null) {
            logList.setAdapter(adapter);
        }



    }

    final static class LogAdapter extends BaseAdapter {
        private PreviewLogActivity activity;
        private List<LogEntry> entries;

        LogAdapter(PreviewLogActivity activity, List<LogEntry> entries)  {
            this.activity = activity;
            this.entries = entries;
        }

        @Override
        public int getCount() {
            return entries.size();
        }

        private LogEntry entryAt(int position) {
            return entries.get(position);

        }

        @Override
        public Object getItem(int position) {
            return entryAt(position);
        }

        @Override
        public long getItemId(int position) {
            return entryAt(position).hashCode();
        }

        @Override
        public int getItemViewType(int position) {
            // ERROR maps to 0 and GOAL to 1, and getView's switch depends on these numbers. Any
            // other type falls back to BaseAdapter's default of 0, which renders as an error row.
            switch(entryAt(position).type) {
                case ERROR:
                    return 0;
                case GOAL:
                    return 1;
            }

            return super.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            // This gives two view types, so a recycled row is only handed back for an entry of the
            // same type.
            return LogType.values().length;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as is; every field below is reset so that no stale text or
            // icon carries over.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.row_log, parent, false);
            }

            TextView type = (TextView) convertView.findViewById(R.id.type);
            TextView desc = (TextView) convertView.findViewById(R.id.desc);
            TextView timestamp = (TextView) convertView.findViewById(R.id.timeStamp);
            ImageView icon = (ImageView) convertView.findViewById(R.id.icon);

            switch(getItemViewType(position)) {
                case 0: // error
                    type.setText(R.string.row_title_error);
                    // INVISIBLE rather than GONE keeps the icon's space, so error and goal rows
                    // line up.
                    icon.setVisibility(View.INVISIBLE);
                    break;
                case 1: // goal
                    type.setText(R.string.row_title_event);
                    icon.setVisibility(View.VISIBLE);
                    icon.setImageResource(R.drawable.ic_info_black_18dp);
                    break;
            }



            LogEntry entry = entryAt(position);
            desc.setText(entry.message);
            // last updated
            long nowTime = System.currentTimeMillis();
            long lastUpdate = entry.timestamp;
            long diff = nowTime - lastUpdate; // millisecs
            String diffStr = "";
            if (diff < 60000) { // within a minute
                timestamp.setText(R.string.timestamp_just_now_label);
            } else {
                // Integer division truncates. For example, a diff of 150000 ms gives 2 and "2
                // minutes ago", and 90000 ms gives 1 and "1 minute ago".
                long numMins = (diff / 1000) / 60;
                if (diff < 120000) { // past minute, but less than 2 minutes
                    diffStr = String.format("%d minute ago", numMins);
                } else {
                    diffStr = String.format("%d minutes ago", numMins);
                }
                timestamp.setText(diffStr);
            }

            return convertView;
        }

    }
}
