/*
 * Builds the pro tutorial slide about layers: the base slide content plus a list of nine numbered
 * bullet rows and a two-frame picture animation. onCreateView lets SlideFragmentBase inflate
 * fragment_slide_with_list and fill the titles and the first picture. It then builds the row data
 * and binds it to the list through TextsAdapter, whose getView reuses row views through ViewHolder
 * tags.
 */
package com.evrinex.autocadws.platform.app.tutorial.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.tutorial.model.LayersObject;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;

import java.util.ArrayList;

public class LayersManagerPro extends SlideFragmentPro {

    @Override
    protected String getSlidePrimaryTitle() {
        return AndroidPlatformServices.localize("TTR_LayersTitle");
    }

    @Override
    protected String getSlideText() {
        return AndroidPlatformServices.localize("TTR_LayersSubtitle");
    }

    /**
     * An empty secondary title makes SlideFragmentBase hide its view with GONE for this slide.
     */
    @Override
    protected String getSlideTitle() {
        return "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The super call must come first because it inflates the layout from getFragmentLayout,
        // and the list looked up next exists only in that layout.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Each entry pairs a numbered badge drawable with its localized bullet text; insertion
        // order is display order, since the adapter reads this list by row position.
        ArrayList<LayersObject> texts = new ArrayList<LayersObject>();

        ListView list = (ListView) view.findViewById(R.id.textsList);

        texts.add(new LayersObject(R.drawable.android_walkthrough_layers_num1, getString(R.string.TTR_LayersBlt1)));
        texts.add(new LayersObject(R.drawable.android_walkthrough_layers_num2, getString(R.string.TTR_LayersBlt2)));
        texts.add(new LayersObject(R.drawable.android_walkthrough_layers_num3, getString(R.string.TTR_LayersBlt3)));
        texts.add(new LayersObject(R.drawable.android_walkthrough_layers_num4, getString(R.string.TTR_LayersBlt4)));
        texts.add(new LayersObject(R.drawable.android_walkthrough_layers_num5, getString(R.string.TTR_LayersBlt5)));
        texts.add(new LayersObject(R.drawable.android_walkthrough_layers_num6, getString(R.string.TTR_LayersBlt6)));
        texts.add(new LayersObject(R.drawable.android_walkthrough_layers_num7, getString(R.string.TTR_LayersBlt7)));
        texts.add(new LayersObject(R.drawable.android_walkthrough_layers_num8, getString(R.string.TTR_LayersBlt8)));
        texts.add(new LayersObject(R.drawable.android_walkthrough_layers_num9, getString(R.string.TTR_LayersBlt9)));

        // Resource ids of 0 are passed because getView inflates its own row layout instead of
        // using ArrayAdapter's default view.
        TextsAdapter adapter = new TextsAdapter(getActivity(), 0, 0, texts);
        list.setAdapter(adapter);

        return view;
    }

    /**
     * The base timer shows frames in list order: frame 0 at view creation, frame 1 about 1.5 s
     * after startAnimation, and the parent is notified at about 3 s.
     */
    @Override
    public ArrayList<Integer> getFragmentAnimation() {
        ArrayList<Integer> list = new ArrayList<Integer>();
        list.add(R.drawable.android_walkthrough_layers_f0);
        list.add(R.drawable.android_walkthrough_layers_f1);

        return list;
    }

    /**
     * Replaces SlideFragmentPro's layout with one that contains the textsList view used in
     * onCreateView.
     */
    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_slide_with_list;
    }

    /**
     * Caches a row's two child views on its tag, so recycled rows skip findViewById.
     */
    public class ViewHolder {
        ImageView imageNum;
        TextView textView;
    }

    public class TextsAdapter extends ArrayAdapter<LayersObject> {
        /**
         * The same list object is handed to the superclass; getCount and getView read it directly.
         */
        private ArrayList<LayersObject> mTexts;
        public TextsAdapter(Context context, int resource, int textViewResourceId, ArrayList<LayersObject> objects) {
            super(context, resource, textViewResourceId, objects);
            mTexts = objects;
        }

        @Override
        public int getCount() {
            return mTexts.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A null convertView means no recycled row is available, so a row is inflated and its
            // holder attached; otherwise the holder stored earlier is read from the tag.
            if(convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(R.layout.list_item_text, parent, false);
                holder = new ViewHolder();
                holder.imageNum = (ImageView) convertView.findViewById(R.id.imageNum);
                holder.textView = (TextView) convertView.findViewById(R.id.rowText);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Both views are rebound on every call because a recycled row still shows the data of
            // its previous position.
            holder.imageNum.setImageResource(mTexts.get(position).getLayerNum());
            holder.textView.setText(mTexts.get(position).getLayerText());

            return convertView;
        }
    }

}
