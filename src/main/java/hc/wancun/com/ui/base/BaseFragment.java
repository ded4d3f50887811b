package hc.wancun.com.ui.base;

import androidx.fragment.app.Fragment;

/**
 * Base of the older fragments, which build their views in onCreateView themselves.
 */
public abstract class BaseFragment extends Fragment {
}
