/*
 * Lists the entries of a fixed statement folder on internal or secondary storage and lets the user
 * browse into subfolders or act on files. onCreate sets up the toolbar and then calls
 * loadRootDirectory, which reads the "area" intent extra to pick the storage root, stores it in
 * rootPath and lists the folder beneath it. loadDirectory rebuilds the parallel name and path
 * lists and a fresh adapter. Tapping a row looks up filePaths at that position and either descends
 * into a folder or opens the popup menu for a file. That menu's listeners call back into openFile
 * and loadDirectory.
 */
package com.brivitro.utils.file;

import android.app.ListActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;
import com.brivitro.utils.R;
import com.brivitro.utils.popuwindow.PopupHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileBrowserActivity extends ListActivity {


    private static final String TAG = FileBrowserActivity.class.getSimpleName() + "--->";
    /**
     * fileNames and filePaths are parallel lists: index i of each refers to the same entry, and
     * onListItemClick and the adapter depend on that.
     */
    private List<String> fileNames;
    private List<String> filePaths;
    private FileListAdapter adapter;
    Toolbar toolbar;
    ImageView backButton;
    TextView titleView;
    /**
     * Package-private so DeleteClickListener can rebuild the folder path after a deletion.
     */
    String rootPath;

    private boolean useInternalStorage;


    final void loadDirectory(String dirPath) {
        fileNames = new ArrayList<String>();
        filePaths = new ArrayList<String>();

        File dir = new File(dirPath);
        File[] files = dir.listFiles();

        // listFiles returns null when the path is missing, is not a folder or cannot be read, and
        // the activity then shows a toast and closes. A readable empty folder gives an empty array
        // and an empty list instead.
        if (files == null) {
            Toast.makeText(this, "所选SD卡为空！", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        for (int i = 0; i < files.length; i++) {
            File file = files[i];

            fileNames.add(file.getName());
            filePaths.add(file.getPath());
        }


        adapter = new FileListAdapter(this, fileNames, filePaths);
        setListAdapter(adapter);

    }


    private String getRootPath() {
        try{
            if(this.useInternalStorage){
                Log.d(TAG, "getRootPath: 正在获取内置SD卡根目录");
                String path =  Environment.getExternalStorageDirectory().getPath();
                Log.d(TAG, "getRootPath: 内置SD卡目录为:"+path);
                return path;
            }else{
                // If SECONDARY_STORAGE is unset, getenv returns null, path.equals throws, and the
                // catch turns that into a null result. A secondary path equal to the primary one
                // is also treated as absent.
                String path = System.getenv("SECONDARY_STORAGE");
                if(path.equals(Environment.getExternalStorageDirectory().toString())){
                    path = null;
                }
                Log.d(TAG, "getRootPath:  外置SD卡路径为："+path);
                return path;
            }
        }catch (Exception e){
            return null;
        }
    }

    private void loadRootDirectory() {
        Intent intent = getIntent();
        useInternalStorage = intent.getBooleanExtra("area",false);
        rootPath = getRootPath();
        if(rootPath == null) {
            Toast.makeText(this, "所选SD卡为空！", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        loadDirectory(rootPath + "/zqprinter/对账单");
}

    private void initViews() {
        toolbar = findViewById(R.id.toolbar);
        backButton = findViewById(R.id.toolbar_left_imv);
        titleView = findViewById(R.id.toolbar_title);
        titleView.setText("文件浏览");
        toolbar.setTitle("");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FileBrowserActivity.this.finish();
            }
        });
    }

    public void openFile(File file) {
        String pathName = file.getName();
        // The suffix is the text after the last dot, lower-cased, so "Report.XLS" gives "xls". A
        // name with no dot yields the whole name, and only exactly "xls" is opened, so "xlsx" is
        // refused.
        String suffix = pathName.substring(pathName.lastIndexOf(".") + 1, pathName.length()).toLowerCase();
        if (suffix.equals("xls")) {
            FileUtils.openExcelFile(file.getPath(),this);
        }else {
            Toast.makeText(this, "只能打开excel文件", Toast.LENGTH_LONG).show();
        }
    }

    public void showFileMenu(File file) {

        PopupHelper.showPopup(this, R.layout.file_choice, R.style.bottom_anim_style, toolbar, new FileMenuListener(this,file));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_browser_acitivity);
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .navigationBarColorInt(Color.WHITE) // 导航栏颜色
                .autoNavigationBarDarkModeEnable(true)
                .init();
        initViews();
        loadRootDirectory();

    }


    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        File file = new File(filePaths.get(position));

        if (file.isDirectory()) {
            loadDirectory(file.getPath());
        } else {
            showFileMenu(file);

        }
    }


}
