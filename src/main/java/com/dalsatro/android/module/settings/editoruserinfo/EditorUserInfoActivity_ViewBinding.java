/*
 * Connects EditorUserInfoActivity to its layout. The constructor looks up each required view by
 * id, stores it in the activity's public fields and routes clicks on the back icon, the avatar and
 * the save button to onViewClicked. The three clickable views are also kept here so that unbind
 * can detach their listeners. unbind reverses the binding, nulling the activity's view fields and
 * refusing a second call.
 */
package com.dalsatro.android.module.settings.editoruserinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dalsatro.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 类 {@link EditorUserInfoActivity} 的页面 View 包装类 {@link Unbinder} 的实现类
 */
public class EditorUserInfoActivity_ViewBinding implements Unbinder {

    /**
     * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    public EditorUserInfoActivity target;

    /**
     * The clickable views are held only so unbind can remove their listeners.
     */
    public View backView;
    public View avatarView;
    public View saveView;

    @UiThread
    public EditorUserInfoActivity_ViewBinding(EditorUserInfoActivity activity) {
        // Binds against the window's decor view, so every id in the activity's content can be
        // found.
        this(activity,activity.getWindow().getDecorView());
    }

    @UiThread
    public EditorUserInfoActivity_ViewBinding(final EditorUserInfoActivity activity,View view) {
        this.target = activity;

        // findRequiredView fails with the given description when the id is absent, and castView
        // checks that the view is an ImageView before it is stored.
        View backIconView = Utils.findRequiredView(view,R.id.iv_back,"field 'iv_back' and method 'onViewClicked'");
        activity.iv_back = Utils.castView(backIconView,R.id.iv_back,"field 'iv_back'",ImageView.class);
        backView = backIconView;
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding to
        // onViewClicked.
        backIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });

        View avatarImageView = Utils.findRequiredView(view,R.id.img_user_avator,"field 'img_user_avator' and method 'onViewClicked'");
        activity.img_user_avator = Utils.castView(avatarImageView,R.id.img_user_avator,"field 'img_user_avator'",CircleImageView.class);
        avatarView = avatarImageView;
        avatarImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });

        // The edit fields take no clicks, so each is found and cast in one call and is not kept.
        activity.ed_name = Utils.findRequiredViewAsType(view,R.id.ed_name,"field 'ed_name'",EditText.class);
        activity.ed_qq = Utils.findRequiredViewAsType(view,R.id.ed_qq,"field 'ed_qq'",EditText.class);
        activity.ed_taobao = Utils.findRequiredViewAsType(view,R.id.ed_taobao,"field 'ed_taobao'",EditText.class);

        View saveTextView = Utils.findRequiredView(view,R.id.tv_save,"field 'tv_save' and method 'onViewClicked'");
        activity.tv_save = Utils.castView(saveTextView,R.id.tv_save,"field 'tv_save'",TextView.class);
        saveView = saveTextView;
        saveTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        EditorUserInfoActivity activity = this.target;
        // target is cleared right after this check, so a second call throws here.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        activity.iv_back = null;
        activity.img_user_avator = null;
        activity.ed_name = null;
        activity.ed_qq = null;
        activity.ed_taobao = null;
        activity.tv_save = null;

        // Removing the listeners drops the views' references to the activity through the anonymous
        // listeners.
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.avatarView.setOnClickListener(null);
        this.avatarView = null;
        this.saveView.setOnClickListener(null);
        this.saveView = null;
    }
}
