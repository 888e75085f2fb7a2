/*
 * Holds the views of layout activity_policy: the agree button, the disagree text and the policy
 * text. inflate builds the layout with no parent and passes it to bind. bind casts the root to
 * LinearLayout and each lookup to its field type without checking for null, so an absent view
 * leaves its field null.
 */
package wang.tidy.wifi.toolx.libs;

import android.view.LayoutInflater;
import android.view.View;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import wang.tidy.wifi.linkbox.R;

/**
 * View binding of layout activity_policy: the views its screen reads.
 */
public final class ActivityPolicyBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button agreeGo;
    public final TextView disagreeGo;
    public final TextView policyText;

    public ActivityPolicyBinding(LinearLayout rootView, Button agreeGo, TextView disagreeGo, TextView policyText) {
        this.rootView = rootView;
        this.agreeGo = agreeGo;
        this.disagreeGo = disagreeGo;
        this.policyText = policyText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPolicyBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_policy, null, false));
    }

    public static ActivityPolicyBinding bind(View rootView) {
        return new ActivityPolicyBinding((LinearLayout) rootView,
                (Button) rootView.findViewById(R.id.agree_go),
                (TextView) rootView.findViewById(R.id.disagreeGo),
                (TextView) rootView.findViewById(R.id.policy_text));
    }
}
