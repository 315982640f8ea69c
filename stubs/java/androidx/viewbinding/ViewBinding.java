package androidx.viewbinding;

import android.view.View;

/** Stand-in for AndroidX ViewBinding (not served on Maven Central): a binding of a layout's views. */
public interface ViewBinding {
    View getRoot();
}
