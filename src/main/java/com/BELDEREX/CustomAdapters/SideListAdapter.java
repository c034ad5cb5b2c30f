/*
 * Shows a grid of foods in a list, three per row, where each list row is one inner list of foods.
 * getView fills up to three cells with name, price and image and marks the selected cell with a
 * check icon. The selection is kept as a row and column pair that setInitSelectedItem,
 * setSelectedItem and deselect change, and getView reads it on every bind. Taps on a cell image go
 * to the OnLayoutLoaded callback with the row and column, so the receiver decides what selecting
 * means and calls back into the adapter to move the check mark.
 */
package com.BELDEREX.CustomAdapters;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.BELDEREX.CustomUI.CustomApplication;
import com.BELDEREX.Data.Food;
import com.BELDEREX.Menu.R;
import com.BELDEREX.Util.Utility;

import java.util.ArrayList;

public class SideListAdapter extends ArrayAdapter<ArrayList<Food>> {
    /**
     * Fired when a cell image is tapped. Column is 0, 1 or 2 within the row at position, and the
     * adapter is passed so the receiver can call setSelectedItem or deselect on it.
     */
    public interface OnLayoutLoaded {
        public void onLoad(int position,int column,SideListAdapter listAdapter );
    }

    private Context context;
    /**
     * The outer list holds the rows. Each inner list holds the foods of one row, and only its
     * first three are displayed.
     */
    private ArrayList<ArrayList<Food>> items;
    private final OnLayoutLoaded onLoaded;

    /**
     * Row layout inflated for each new view. It must contain all twelve ids looked up in getView.
     */
    private int resId;

    public class ViewHolder {

        public TextView name1;
        public TextView sidePrice1;
        public ImageView logo1;
        public ImageView ok_ico1;

        public TextView name2;
        public TextView sidePrice2;
        public ImageView logo2;
        public ImageView ok_ico2;

        public TextView name3;
        public TextView sidePrice3;
        public ImageView logo3;
        public ImageView ok_ico3;
    }

    private LayoutInflater inflater;

    /**
     * Row and column of the checked cell. The value -1 means no selection, since no row position
     * ever equals -1 in getView.
     */
    private int curSelectedItemx;
    private int curSelectedItemy;

    public SideListAdapter(Context context, int textViewResourceId, ArrayList<ArrayList<Food>> modelsArrayList,
                           OnLayoutLoaded onLoaded) {

        super(context, textViewResourceId, modelsArrayList);

        this.context = context;
        this.items = modelsArrayList;
        this.onLoaded = onLoaded;
        this.resId = textViewResourceId;

        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.curSelectedItemx = -1;
        this.curSelectedItemy = -1;
    }

    /**
     * Searches every cell for a food with slideID. With no match the selection falls back to row
     * 0, column 0, and with duplicate IDs the last match wins. It does not call
     * notifyDataSetChanged, so the new selection shows only on the next redraw.
     */
    public void setInitSelectedItem(int slideID) {
        this.curSelectedItemx = 0;
        this.curSelectedItemy = 0;
        for (int i = 0; i < this.items.size(); i++) {
            for (int j = 0; j < this.items.get(i).size(); j++) {
                if (this.items.get(i).get(j).getID() == slideID) {
                    this.curSelectedItemx = i;
                    this.curSelectedItemy = j;
                }
            }
        }
    }

    /**
     * Moves the check mark and refreshes the list whenever either coordinate differs. Passing the
     * current coordinates causes no redraw.
     */
    public void setSelectedItem(int positionx, int positiony) {
        if (this.curSelectedItemx != positionx) {
            this.curSelectedItemx = positionx;
            this.notifyDataSetChanged();
        }
        if (this.curSelectedItemy != positiony) {
            this.curSelectedItemy = positiony;
            this.notifyDataSetChanged();
        }
    }

    public void deselect() {
        this.curSelectedItemx = -1;
        this.curSelectedItemy = -1;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // The holder lookup and row height are done only when a view is inflated. Recycled views
        // keep both through their tag and layout params.
        if (view == null) {
            view = inflater.inflate(resId, null);
            holder = new ViewHolder();

            holder.name1 = (TextView) view.findViewById(R.id.side_name1);
            holder.sidePrice1 = (TextView) view.findViewById(R.id.side_price1);
            holder.logo1 = (ImageView) view.findViewById(R.id.side_ico1);
            holder.ok_ico1 = (ImageView) view.findViewById(R.id.ok_ico1);

            holder.name2 = (TextView) view.findViewById(R.id.side_name2);
            holder.sidePrice2 = (TextView) view.findViewById(R.id.side_price2);
            holder.logo2 = (ImageView) view.findViewById(R.id.side_ico2);
            holder.ok_ico2 = (ImageView) view.findViewById(R.id.ok_ico2);

            holder.name3 = (TextView) view.findViewById(R.id.side_name3);
            holder.sidePrice3 = (TextView) view.findViewById(R.id.side_price3);
            holder.logo3 = (ImageView) view.findViewById(R.id.side_ico3);
            holder.ok_ico3 = (ImageView) view.findViewById(R.id.ok_ico3);
            view.setTag(holder);

            // The context must be an Activity, because it is cast here to read the window's
            // display metrics.
            DisplayMetrics displaymetrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay()
                    .getMetrics(displaymetrics);
            int width = displaymetrics.widthPixels;

            AbsListView.LayoutParams params = (AbsListView.LayoutParams) view.getLayoutParams();

            if (params == null) {
                // Row height is a third of the screen width plus 10 px. For example, on a 1080 px
                // wide screen (1080 + 30) / 3 = 370.
                params = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, (width + 30) / 3);
            } else
                params.height = (width + 30) / 3;

            view.setLayoutParams(params);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Each of the three slots is shown only when the row has that many foods. Otherwise it is
        // hidden with INVISIBLE, so the filled cells keep their place in the row.
        final ArrayList<Food> tmpFoodList = items.get(position);
        if (tmpFoodList.size() > 0) {

            // The check icon is GONE when the slot is filled but not selected. For example,
            // selection (2,1) shows it only in the second slot of the row at position 2.
            if ((curSelectedItemx == position) && (curSelectedItemy == 0)) {
                holder.ok_ico1.setVisibility(View.VISIBLE);
            } else {
                holder.ok_ico1.setVisibility(View.GONE);
            }
            // The name follows the current language, and the price follows the current currency
            // and rounding setting. Both are read from the content provider on every bind.
            holder.name1.setText(tmpFoodList.get(0).getNameItem(Utility.getContentProvider(context).getCurrentLanguage()));
            holder.sidePrice1.setText(Utility.getCurrencyVal(Utility.getContentProvider(context).getCurrentCurrency(),
                    tmpFoodList.get(0).getPrice(), Utility.getContentProvider(context).isRound()));
            CustomApplication.loadImage(getContext(), holder.logo1, tmpFoodList.get(0).getImgURL());
            holder.name1.setVisibility(View.VISIBLE);
            holder.sidePrice1.setVisibility(View.VISIBLE);
            holder.logo1.setVisibility(View.VISIBLE);
        } else {
            holder.ok_ico1.setVisibility(View.INVISIBLE);
            holder.name1.setVisibility(View.INVISIBLE);
            holder.sidePrice1.setVisibility(View.INVISIBLE);
            holder.logo1.setVisibility(View.INVISIBLE);
        }

        // The listener is set on every bind, not only at inflation. This way a recycled view
        // reports its current position rather than the row it was first made for.
        holder.logo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoaded.onLoad(position, 0, SideListAdapter.this);
            }
        });

        if (tmpFoodList.size() > 1) {

            if ((curSelectedItemx == position) && (curSelectedItemy == 1)) {
                holder.ok_ico2.setVisibility(View.VISIBLE);
            } else {
                holder.ok_ico2.setVisibility(View.GONE);
            }
            holder.name2.setText(tmpFoodList.get(1).getNameItem(Utility.getContentProvider(context).getCurrentLanguage()));
            holder.sidePrice2.setText(Utility.getCurrencyVal(Utility.getContentProvider(context).getCurrentCurrency(),
                    tmpFoodList.get(1).getPrice(), Utility.getContentProvider(context).isRound()));
            CustomApplication.loadImage(getContext(), holder.logo2, tmpFoodList.get(1).getImgURL());

            holder.name2.setVisibility(View.VISIBLE);
            holder.sidePrice2.setVisibility(View.VISIBLE);
            holder.logo2.setVisibility(View.VISIBLE);
        } else {
            holder.ok_ico2.setVisibility(View.INVISIBLE);
            holder.name2.setVisibility(View.INVISIBLE);
            holder.sidePrice2.setVisibility(View.INVISIBLE);
            holder.logo2.setVisibility(View.INVISIBLE);
        }

        holder.logo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoaded.onLoad(position, 1, SideListAdapter.this);
            }
        });

        if (tmpFoodList.size() > 2) {

            if ((curSelectedItemx == position) && (curSelectedItemy == 2)) {
                holder.ok_ico3.setVisibility(View.VISIBLE);
            } else {
                holder.ok_ico3.setVisibility(View.GONE);
            }
            holder.name3.setText(tmpFoodList.get(2).getNameItem(Utility.getContentProvider(context).getCurrentLanguage()));
            holder.sidePrice3.setText(Utility.getCurrencyVal(Utility.getContentProvider(context).getCurrentCurrency(),
                    tmpFoodList.get(2).getPrice(), Utility.getContentProvider(context).isRound()));
            CustomApplication.loadImage(getContext(), holder.logo3, tmpFoodList.get(2).getImgURL());

            holder.name3.setVisibility(View.VISIBLE);
            holder.sidePrice3.setVisibility(View.VISIBLE);
            holder.logo3.setVisibility(View.VISIBLE);
        } else {
            holder.ok_ico3.setVisibility(View.INVISIBLE);
            holder.name3.setVisibility(View.INVISIBLE);
            holder.sidePrice3.setVisibility(View.INVISIBLE);
            holder.logo3.setVisibility(View.INVISIBLE);
        }
        holder.logo3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoaded.onLoad(position, 2, SideListAdapter.this);
            }
        });
        return view;
    }
}
