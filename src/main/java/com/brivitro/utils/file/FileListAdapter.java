/*
 * Feeds the browser's ListView one row per entry, using the names list for the row count and item
 * and the paths list for what each row displays. getView inflates file_item only when no recycled
 * view is supplied. It caches the row's three child views in a ViewHolder stored as the view's
 * tag, so recycled rows skip findViewById. Each filled row shows the file name, its size and
 * last-modified time, and a folder or spreadsheet icon depending on whether the path is a
 * directory.
 */
package com.brivitro.utils.file;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivitro.utils.R;
import com.brivitro.utils.common.DateUtils;

import java.io.File;
import java.util.List;

public class FileListAdapter extends BaseAdapter {

    private List<String> names;
    private List<String> paths;
    private Bitmap folderIcon;

    private Bitmap fileIcon;
    private LayoutInflater inflater;
    private Context context;

    public FileListAdapter(Context context, List<String> names, List<String> paths) {
        this.inflater = LayoutInflater.from(context);
        this.names = names;
        this.paths = paths;
        this.context = context;

        BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_back);
        BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_back02);

        // Both icons are decoded once per adapter and shared by every row.
        this.folderIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_fodler);
        this.fileIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.excel);
    }

    @Override
    public int getCount() {
        return this.names.size();
    }

    @Override
    public Object getItem(int position) {
        return this.names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.file_item, null);

            holder = new ViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.text);
            holder.iconImage = (ImageView) convertView.findViewById(R.id.icon);
            holder.timeText = (TextView) convertView.findViewById(R.id.time);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A fresh File is built from the path at the same index as the name, so both lists must
        // keep the same length and order.
        File file = new File(this.paths.get(position).toString());

        // "b1" and "b2" entries are left without name and icon
        if (!this.names.get(position).toString().equals("b1") && !this.names.get(position).toString().equals("b2")) {
            holder.nameText.setText(file.getName());
            holder.timeText.setText(FileUtils.formatFileSize(context,file.length())+"  "+ DateUtils.formatTimestamp(Long.valueOf(file.lastModified())));
            if (file.isDirectory()) {
                holder.iconImage.setImageBitmap(folderIcon);
            } else {
                holder.iconImage.setImageBitmap(fileIcon);
            }
        }

        return convertView;
    }

    private class ViewHolder {
        TextView nameText;
        ImageView iconImage;
        TextView timeText;
    }

}
