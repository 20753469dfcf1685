/*
 * Binds one row of a request list to a UserRequest. It fills the type icon, type label, message,
 * date and status text from the request and from its type and status objects. setUserRequest
 * stores the request and sets flag 0x1, and invalidateAll sets 0x2. executeBindings takes and
 * clears both bits under the lock and, when either is set, rewrites all five views together. The
 * request itself is not observed, so edits to it show only after setUserRequest or invalidateAll.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briveno.android.R;
import com.briveno.android.adapters.ImageLoader;
import com.briveno.android.enums.UserRequestStatus;
import com.briveno.android.enums.UserRequestType;
import com.briveno.android.model.UserRequest;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemMyRequestBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The current request. Null is allowed and leaves every bound value at its default.
     */
    private UserRequest userRequest;

    private long dirtyFlags = -1L;
    public final CircleImageView userImage;
    private final LinearLayout rootLayout;
    public final TextView dateText;
    public final TextView messageText;
    public final TextView statusText;
    public final TextView typeLabel;
    public final RelativeLayout viewContainer;

    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.view is the only id lookup and places viewContainer in slot 6. Slots 1 to 5 come
        // from binding tags, and those views have their tags cleared below.
        sViewsWithIds.put(R.id.view, 6);
    }
    
    public ItemMyRequestBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0, the five bound views at 1 to 5, and the container at 6.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds);
        this.userImage = (CircleImageView) bindings[1];
        this.userImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText = (TextView) bindings[4];
        this.dateText.setTag(null);
        this.messageText = (TextView) bindings[3];
        this.messageText.setTag(null);
        this.statusText = (TextView) bindings[5];
        this.statusText.setTag(null);
        this.typeLabel = (TextView) bindings[2];
        this.typeLabel.setTag(null);
        this.viewContainer = (RelativeLayout) bindings[6];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Replaces the all-ones starting value with the single full-refresh bit. That
                    // bit is enough, because executeBindings tests the 0x3 mask.
                    this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 49 is accepted, the id setUserRequest reports through notifyPropertyChanged.
        // Other ids return false.
        if (49 == variableId) {
            setUserRequest((UserRequest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserRequest(UserRequest UserRequest) {
        // The request is assigned before the flag is set and the rebind requested, so the pending
        // pass reads this request. getUserRequest returns the same reference.
        this.userRequest = UserRequest;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public UserRequest getUserRequest() {
        return userRequest;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, since super received zero slots, so this never marks the binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserRequestType userRequestType = null;
        UserRequestStatus userRequestStatus = null;
        String userRequestDate = null;
        // Stays 0 unless a non-null type supplies its image value. ImageLoader.loadImage is called
        // with it either way.
        int userRequestTypeImage = 0;
        String userRequestTypeLabel = null;
        UserRequest userRequest = this.userRequest;
        String userRequestMessage = null;
        String userRequestStatusLabel = null;

        // Reads are null-guarded at each level. A null request leaves type, status, date and
        // message null, and a null type or status leaves only its own label null, so one missing
        // part does not stop the others from binding.
        if ((dirtyFlags & 0x3L) != 0) {
                if (userRequest != null) {
                    // read userRequest.type
                    userRequestType = userRequest.getType();
                    // read userRequest.status
                    userRequestStatus = userRequest.getStatus();
                    // read userRequest.date
                    userRequestDate = userRequest.getDate();
                    // read userRequest.message
                    userRequestMessage = userRequest.getMessage();
                }

            if (userRequestType != null) {
                // read userRequest.type.image
                userRequestTypeImage = userRequestType.image;
                // read userRequest.type.label
                userRequestTypeLabel = userRequestType.label;
            }
            if (userRequestStatus != null) {
                // read userRequest.status.label
                userRequestStatusLabel = userRequestStatus.label;
            }
        }
        // For example, after setUserRequest the flags are 0x1, and 0x1 & 0x3 is nonzero. The icon
        // and all four texts are then written in one pass, even if only one value differs.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoader.loadImage(this.userImage, userRequestTypeImage);
            TextViewBindingAdapter.setText(this.dateText, userRequestDate);
            TextViewBindingAdapter.setText(this.messageText, userRequestMessage);
            TextViewBindingAdapter.setText(this.statusText, userRequestStatusLabel);
            TextViewBindingAdapter.setText(this.typeLabel, userRequestTypeLabel);
        }
    }

    public static ItemMyRequestBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without the item_my_request layout tag raises RuntimeException naming the tag
        // found.
        if (!"layout/item_my_request_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyRequestBinding(bindingComponent, view);
    }
}
