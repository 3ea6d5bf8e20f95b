/*
 * Shows licence strings in a plain single-line list and forces every row to the same height.
 */
package app.garrenia;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

public final class LicenceAdapter extends ArrayAdapter<String> {
    /**
     * Only the second context, the layout id and the first array reach ArrayAdapter; the other
     * arguments are not stored.
     */
    LicenceAdapter(Context context, Context context1, int simple_list_item_1, String[] items, String[] items1, LicencesFragment licencesFragment) {
        super(context1, simple_list_item_1, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // Fixed row height in pixels
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // 175 is raw pixels, not dp, so on a denser screen the row is physically shorter.
        layoutParams.height = 175;
        view.setLayoutParams(layoutParams);
        return view;
    }

}
