/*
 * Adds a required toolbar to BaseActivity's setup. Once the content view is set,
 * doAfterSetContentView finds the toolbar, titles it from getToolBarTitle and wires its left
 * button to back handling.
 */
package com.ai.addxbase.mvvm;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.ai.addxbase.R;
import com.base.resmodule.view.MyToolBar;

public abstract class BaseToolBarActivity extends BaseActivity {
    private MyToolBar myToolBar;

    @Override
    protected void doAfterSetContentView(@Nullable Bundle savedInstanceState) {
        super.doAfterSetContentView(savedInstanceState);
        initToolBar();
    }

    public abstract String getToolBarTitle();

    public MyToolBar getMyToolBar() {
        return myToolBar;
    }

    /**
     * Throws when the layout has no my_tool_bar view. The left button asks clickBackButton first
     * and finishes only if that returns false.
     */
    protected void initToolBar() {
        myToolBar = findViewById(R.id.my_tool_bar);
        if (myToolBar == null) {
            throw new RuntimeException("please include layout_my_tool_bar_inflate.xml in your tool bar activity layout");
        }
        myToolBar.setTitle(getToolBarTitle())
                .setBgColor(0xffffffff)
                .setLeftDrawable(R.mipmap.ic_arrow_black)
                .setRightShowDrawable(false)
                .setOnLeftClickListener(new View.OnClickListener() { // 默认有返回按钮
                    @Override
                    public void onClick(View v) {
                        boolean isClosePage = clickBackButton();
                        if(!isClosePage){
                            finish();
                        }
                    }
                });
        myToolBar.getTitleTextView().setTextColor(getResources().getColor(R.color.toolbar_title_color));
    }

    /**
     * Needs initToolBar to have run, so call it only after the content view is set.
     */
    protected void setToolbarWhiteBgAndTitleMiddle(){
        myToolBar.titleToMiddle();
        myToolBar.setBgResource(R.color.white);

    }
}
