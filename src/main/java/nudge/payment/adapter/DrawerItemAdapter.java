package nudge.payment.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import nudge.payment.R;
import nudge.payment.navigation.DrawerItem;

/**
 * DrawerItemAdapter lists down the items in custom drawer
 */
public class DrawerItemAdapter extends ArrayAdapter<DrawerItem> {

    int layoutResourceId;
    Context mContext;
    DrawerItem data[] = null;

    /**
     * Public constructor
     *
     * @param mContext         Context for layout inflation
     * @param layoutResourceId Drawer resource id
     * @param data             Datasource for adapter
     */
    public DrawerItemAdapter(Context mContext, int layoutResourceId, DrawerItem[] data) {
        // The same array goes to the superclass, so getCount follows data.length.
        super(mContext, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.mContext = mContext;
        this.data = data;
    }

    /**
     * This method returns view of the adapter item
     *
     * @param position    position of currently selected items
     * @param convertView view for specific position
     * @param parent      parent view
     * @return view of the adapter item
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row on every call without reusing convertView. mContext must be an
        // Activity or this cast throws ClassCastException.
        View listItem = ((Activity) mContext).getLayoutInflater().inflate(layoutResourceId, parent, false);
        ImageView imageViewIcon = listItem.findViewById(R.id.imageViewIcon);
        TextView textViewName = listItem.findViewById(R.id.textViewName);

        // Sets View item data
        DrawerItem drawerItem = data[position];
        // An icon of 0 means no icon. GONE removes the image from the layout so the text takes its
        // space.
        if (drawerItem.icon != 0) {
            imageViewIcon.setImageResource(drawerItem.icon);
            imageViewIcon.setVisibility(View.VISIBLE);
        } else {
            imageViewIcon.setVisibility(View.GONE);
        }

        textViewName.setText(drawerItem.name);
        // textColor is passed as a color value, not as a color resource id.
        textViewName.setTextColor(drawerItem.textColor);

        return listItem;
    }
}
