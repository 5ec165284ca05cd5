/*
 * Shows gifts as pages. Each item of this adapter is an ArrayList<GiftBean> that fills one page
 * with a 4-column grid, and the pages are hosted in a ViewFlow. The choice of gift is tracked
 * across all pages by currentPage and currentPosition, which every PagerHolder shares through the
 * outer adapter. A grid click clears the selected state of the previous cell, found through mFlow
 * by page and cell index, then marks the clicked cell and records its page and position. The
 * getters and setters let callers read or reset that choice, with -1 meaning nothing chosen.
 */
package com.quavinor.android.modules.Boba.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.modules.bean.GiftBean;
import com.quavinor.myframework.view.viewflow.ViewFlow;
import com.quavinor.myframework.widget.SimpleAdapter;
import com.quavinor.myframework.widget.ViewHolder;

import java.util.ArrayList;

public class GiftAdapter extends SimpleAdapter<ArrayList<GiftBean>> {
    private ViewFlow mFlow;
    /**
     * Index of the chosen cell within its page's grid, or -1.
     */
    private int currentPosition = -1;
    /**
     * Index of the ViewFlow page holding the chosen cell, or -1.
     */
    private int currentPage = -1;
    private boolean isFirst = true;


    public GiftAdapter(Context mContext, ViewFlow viewFlow) {
        // Every page is inflated from item_pager_gridview, which must contain myGridView.
        super(mContext, R.layout.item_pager_gridview);
        mFlow = viewFlow;
    }

    @Override
    public ViewHolder<ArrayList<GiftBean>> getViewHolder() {
        return new PagerHolder();
    }

    public class PagerHolder extends ViewHolder<ArrayList<GiftBean>> {
        @Bind(R.id.myGridView)
        GridView myGridView;
        private ArrayList<GiftBean> data;
        private MyGridAdapter myGridAdapter;

        /**
         * Each page gets its own MyGridAdapter and listener once, when its views are found. Later
         * binds only swap the list.
         */
        @Override
        public void onFindView(View v) {
            ButterKnife.bind(this, v);
            // For example, a page of 8 gifts takes 2 rows.
            myGridView.setNumColumns(4);//设置列数
            myGridAdapter = new MyGridAdapter(context);

            myGridView.setAdapter(myGridAdapter);
            myGridView.setOnItemClickListener(listener);

        }

        AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // To reach the previous cell, the code takes the page view from mFlow, then its
                // first child, which must be the GridView, then the cell at currentPosition. For
                // example, if cell 2 on page 0 was chosen and the user clicks cell 5 on page 1,
                // cell 2 of page 0 is deselected and the state becomes page 1, position 5.
                if (currentPage != -1 || currentPosition != -1) {
                    ViewGroup chid = (ViewGroup) mFlow.getChildAt(currentPage);
                    GridView gridView = (GridView) chid.getChildAt(0);
                    gridView.getChildAt(currentPosition).setSelected(false);
                }
                view.setSelected(true);
                // The page is read from the flow's current selection at click time, not from this
                // holder.
                currentPage = mFlow.getSelectedItemPosition();
                currentPosition = position;


            }
        };

        @Override
        public void onBindData(ArrayList<GiftBean> data) {

            // This gives the page's gifts to its grid adapter.
            myGridAdapter.setList(data);
            this.data = data;
        }

    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Setting both values to -1 makes the next click skip the deselect step.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
