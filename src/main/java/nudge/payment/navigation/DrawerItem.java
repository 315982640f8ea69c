/*
 * Holds one navigation drawer entry as public mutable fields: an icon resource id, a label, an
 * integer type and a text color, which the three-argument constructor sets to white.
 */
package nudge.payment.navigation;

import android.graphics.Color;

public class DrawerItem {

    public int icon;
    public String name;
    public int type;
    public int textColor;

    public DrawerItem(int icon, String name, int type, int textColor) {
        this.icon = icon;
        this.name = name;
        this.type = type;
        this.textColor = textColor;
    }

    public DrawerItem(int icon, String name, int type) {
        this.icon = icon;
        this.name = name;
        this.type = type;
        this.textColor = Color.WHITE;
    }
}
