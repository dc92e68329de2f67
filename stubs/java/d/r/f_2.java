// Stand-in for AndroidX PreferenceFragmentCompat under its shrunk name and members: shows the
// screen's preferences as rows (title, summary, switch); a tap runs the click or change path.
package d.r;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

public abstract class f_2 extends Fragment {
    /** The preference manager, made before B0 runs. */
    public j V;
    /** A screen is set. */
    public boolean X;
    /** The list view is ready. */
    public boolean Y;
    /** Message 1 binds the screen to the list. */
    public final Handler a0 = new Handler(Looper.getMainLooper(), message -> {
        bind();
        return true;
    });
    public ListView list;

    public abstract void B0(Bundle bundle, String rootKey);

    public Preference f(String key) {
        return V.g.c0(key);
    }

    /** Runs when the fragment is destroyed. */
    public void S() {
        D = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        V = new j(getActivity());
        V.onChange = () -> {
            if (list != null && list.getAdapter() != null) {
                ((ArrayAdapter<?>) list.getAdapter()).notifyDataSetChanged();
            }
        };
        // The root key is always null here, while AndroidX passes the root key from the fragment's
        // arguments.
        B0(savedInstanceState, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new ListView(getActivity());
        list.setOnItemClickListener((parent, view, position, id) -> click(V.g.children.get(position)));
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (X) {
            bind();
        }
        Y = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        S();
    }

    public void bind() {
        list.setAdapter(new ArrayAdapter<Preference>(getActivity(), 0, V.g.children) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                Preference preference = getItem(position);
                TextView row = preference instanceof SwitchPreference ? new Switch(getContext()) : new TextView(getContext());
                row.setPadding(48, 40, 48, 40);
                row.setTextSize(16);
                row.setText(preference.summary == null ? preference.title : preference.title + "\n" + preference.summary);
                if (row instanceof Switch) {
                    ((Switch) row).setChecked(((SwitchPreference) preference).isChecked());
                    row.setClickable(false);
                    row.setFocusable(false);
                }
                return row;
            }
        });
    }

    /** A switch asks its change listener with the new value and keeps it when allowed. */
    public void click(Preference preference) {
        // A switch only toggles here, while AndroidX also calls the click listener after the
        // toggle.
        if (preference instanceof SwitchPreference) {
            SwitchPreference switchPreference = (SwitchPreference) preference;
            boolean value = !switchPreference.isChecked();
            if (preference.g == null || preference.g.onPreferenceChange(preference, value)) {
                switchPreference.c0(value);
            }
        } else if (preference.h != null) {
            preference.h.onPreferenceClick(preference);
        }
    }
}
