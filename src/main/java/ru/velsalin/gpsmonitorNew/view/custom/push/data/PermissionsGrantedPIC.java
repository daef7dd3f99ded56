/*
 * Shows which permissions a device granted. init builds an IconListAdapter and attaches it to the
 * list view, and getInstance runs init once right after inflation. showData then shows the device
 * avatar and name and switches among three views: a denied note, a location-only note, or the icon
 * list filled with the granted permissions. Each branch sets all three visibilities, so a
 * container shown again with new data drops the previous state.
 */
package ru.velsalin.gpsmonitorNew.view.custom.push.data;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.presenter.vo.Permission;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.PermissionsGrantedPD;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.adapters.IconListAdapter;
import ru.velsalin.gpsmonitorNew.view.custom.push.PushDataContainer;

public class PermissionsGrantedPIC extends PushDataContainer<PermissionsGrantedPD> {
	@BindView(R.id.push_device_img_civ)
	CircleImageView deviceImgCIV;
	@BindView(R.id.push_device_name_view)
	TextView deviceNameView;
	@BindView(R.id.push_permission_list_container)
	ViewGroup permissionListContainer;
	@BindView(R.id.push_permission_list)
	RecyclerView permissionListView;
	@BindView(R.id.push_permissions_denied)
	TextView permissionsDeniedView;
	@BindView(R.id.push_location_permission)
	TextView locationPermissionView;

	/**
	 * Created in init, not in a constructor. Calling showData before init reaches the list branch
	 * with a null adapter.
	 */
	private IconListAdapter<Permission> permissionListAdapter;

	public PermissionsGrantedPIC(Context context) {
		super(context);
	}

	public PermissionsGrantedPIC(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PermissionsGrantedPIC(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public PermissionsGrantedPIC(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	protected void init(ActivityCallback activityCallback) {
		super.init(activityCallback);
		permissionListAdapter = new IconListAdapter<>();
		permissionListView.setAdapter(permissionListAdapter);
	}

	public static PermissionsGrantedPIC getInstance(ActivityCallback activityCallback) {
		// The root of permissions_granted_pic must be a PermissionsGrantedPIC. Calling init here
		// is what gives permissionListAdapter a value before any showData.
		PermissionsGrantedPIC permissionsGrantedPIC = (PermissionsGrantedPIC) activityCallback.getLayoutInflater().inflate(R.layout.permissions_granted_pic, null);
		permissionsGrantedPIC.init(activityCallback);
		return permissionsGrantedPIC;
	}

	@Override
	protected void showData() {
		Glide.with(getContext()).load(data.getDeviceImgLink()).into(deviceImgCIV);
		deviceNameView.setText(data.getDeviceName());
		// A null or empty list means nothing was granted, so only the denied note is shown. The
		// null check comes first, so size() and get() below never run on null.
		if(data.getPermissionList() == null || data.getPermissionList().isEmpty())
		{
			permissionsDeniedView.setVisibility(View.VISIBLE);
			locationPermissionView.setVisibility(View.GONE);
			permissionListContainer.setVisibility(View.GONE);
		} else if(data.getPermissionList().size() == 1 && data.getPermissionList().get(0) == Permission.LOCATION) {
			permissionsDeniedView.setVisibility(View.GONE);
			locationPermissionView.setVisibility(View.VISIBLE);
			permissionListContainer.setVisibility(View.GONE);
		} else {
			permissionsDeniedView.setVisibility(View.GONE);
			locationPermissionView.setVisibility(View.GONE);
			permissionListContainer.setVisibility(View.VISIBLE);
			// The adapter is updated only in this branch, so after the other branches it may still
			// hold an earlier list while its container is hidden.
			permissionListAdapter.setList(data.getPermissionList());
		}
	}
}
