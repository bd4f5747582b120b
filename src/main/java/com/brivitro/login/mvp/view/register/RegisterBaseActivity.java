/*
 * Shared base for the registration screens: subclasses get bound toolbar views and call one of two
 * title setters. Each setter puts the text in a custom title view, blanks the toolbar's own title,
 * and installs the toolbar as the action bar. It also makes the left icon hide the keyboard and
 * close the screen.
 */
package com.brivitro.login.mvp.view.register;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.brivitro.basebiz.activity.BaseBizActivity;
import com.brivitro.login.R;

public abstract class RegisterBaseActivity extends BaseBizActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_title_left)
    TextView toolbarTitleLeft;
    @BindView(R.id.toolbar_left_imv)
    ImageView toolbarTitleImv;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Needs the toolbar fields bound first, because before binding they are null. setTitle("")
     * keeps the action bar from drawing a second title beside toolbarTitle.
     */
    public void setToolbarTitleRes(int titleId) {
        toolbarTitle.setText(titleId);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbarTitleImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftWindow(v);
                finish();
            }
        });
    }

    public void setToolbarTitle(String titleStr) {
        toolbarTitle.setText(titleStr);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbarTitleImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftWindow(v);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);
    }
}
