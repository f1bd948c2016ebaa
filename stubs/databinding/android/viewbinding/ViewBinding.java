// Stand-in for android.viewbinding.ViewBinding (com.android.databinding:viewbinding is served by no registry):
// the interface that ViewDataBinding 9.5.0 implements.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
