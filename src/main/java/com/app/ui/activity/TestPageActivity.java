/*
 * Debug screen for picking a test environment name from a fixed list, editing a fid, and picking a
 * province, city and area through ChangeResidenceDialog. Nothing is stored until Save is tapped.
 * Save writes a non-empty environment and fid to the application object and, once province and
 * city have been picked, sets an upload location built from the Area that the dialog callback
 * fills; it then closes the screen. The public IdNamePair fields hold the latest picks and are
 * passed back into the dialog each time it opens.
 */
package com.app.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.model.Area;
import com.app.model.IdNamePair;
import com.app.model.LocationInfo;
import com.app.ui.YYBaseActivity;
import com.app.util.Tools;
import com.app.widget.dialog.ChangeResidenceDialog;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.string.StringUtils;

/**
 * 接口测试环境
 */
public class TestPageActivity extends YYBaseActivity {

	private TextView tv_test_env;
	/**
	 * Declared as TextView but found as an EditText; only its text is read and written.
	 */
	private TextView et_test_fid;
	private TextView tv_test_address;
	/**
	 * Filled by the dialog callback and read when Save is tapped.
	 */
	private Area area;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_page_layout);

		ActionBarFragment fragment = (ActionBarFragment) getSupportFragmentManager()
				.findFragmentById(R.id.action_bar_fragment);
		fragment.setLeftBtnImage(R.drawable.btn_back_selector,
				new ActionBarFragment.IActionBarLeftOnClickListener() {
					@Override
					public void onClick(View v) {
						UmsAgent.onCBtn(mContext, "btnBack");
						finish();
					}
				});
		fragment.setTitleName("测试环境信息");

		area = new Area();
		tv_test_env = (TextView) findViewById(R.id.tv_test_env);
		et_test_fid = (EditText) findViewById(R.id.et_test_fid);
		tv_test_address = (TextView) findViewById(R.id.tv_test_address);

		// Starts from the current environment and fid held by the application.
		tv_test_env.setText(Tools.getTestEnv());
		et_test_fid.setText(YYApplication.getInstance().getFid());

		RelativeLayout rv_test_env = (RelativeLayout) findViewById(R.id.rv_test_env);
		rv_test_env.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Picking an entry only changes the label; the value is stored on Save.
				final CharSequence[] charSequences = new CharSequence[] {
						"product", "test", "huluprep", "spdev", "sptest", "prep" };
				new AlertDialog.Builder(TestPageActivity.this).setTitle("选择环境")
						.setIcon(R.drawable.ic_launcher)
						.setItems(charSequences, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								String str = charSequences[which].toString();
								tv_test_env.setText(str);
							}
						}).show();
			}
		});
		
		RelativeLayout rv_test_address = (RelativeLayout) findViewById(R.id.rv_test_address);
		rv_test_address.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				addressDialog();
			}
		});
		
		Button btn_test_save = (Button) findViewById(R.id.btn_test_save);
		btn_test_save.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String test_env = tv_test_env.getText().toString().trim();
				String fid = et_test_fid.getText().toString().trim();
				// Empty fields leave the current settings as they are. A new fid also triggers
				// setPlatformInfoVoid on the application object.
				if (!StringUtils.isEmpty(test_env)) {
					YYApplication.getInstance().setTestEnv(test_env);
				}
				if (!StringUtils.isEmpty(fid)) {
					YYApplication.getInstance().setTestFid(fid);
					YYApplication.getInstance().setPlatformInfoVoid();
				}
				//设置当前位置
				if(area!=null && provinceIdPair != null && cityIdPair != null){
					// A location is uploaded only once one has been chosen; a null name
					// becomes the text "null" through the string concatenation.
					LocationInfo upLocation = new LocationInfo("", area.getProvinceName()+"", area.getCityName()+"", area.getAreaName()+"", "", "", "", 0d, 0d, 0f, 0, 161, "");
					YYApplication.getInstance().setUploadLocation(upLocation);	
				}
				Tools.showToast("保存成功");
				finish();
			}
		});
	}

	private void addressDialog() {
		// Passes the current picks, all null on first open, into the dialog.
		ChangeResidenceDialog fragmentChange = ChangeResidenceDialog.newInstance("change_home_range", provinceIdPair, cityIdPair, areaIdPair);
		fragmentChange.show(getSupportFragmentManager(), "dialog");
		// The listener is set right after show; the result arrives later through onComplete.
		fragmentChange.setOnCompleteListener(new ChangeResidenceDialog.OnCompleteListener() {

			@Override
			public void onComplete(Object province, Object city, Object county) {

				// A null or non-IdNamePair value keeps the earlier pick, so a partial result does
				// not clear a previous choice.
				if (province != null) {
					if (province instanceof IdNamePair) {
						provinceIdPair = ((IdNamePair) province);
					}
				}
				if (city != null) {
					if (city instanceof IdNamePair) {
						cityIdPair = ((IdNamePair) city);
					}
				}
				if (county != null) {
					if (county instanceof IdNamePair) {
						areaIdPair = (IdNamePair) county;
					}
				}
				// The label joins the three names with no separator.
				if (provinceIdPair != null && cityIdPair != null) {
					String home = provinceIdPair.getName() + cityIdPair.getName() + areaIdPair.getName();
					tv_test_address.setText(home);
				}

				if (provinceIdPair != null && cityIdPair != null) {// 保存所选地区
					area.setProvinceName(provinceIdPair.getName());

					try {
						// A non-numeric id, or a null one, since Integer.valueOf throws
						// NumberFormatException for both, is stored as 0. For example, id "abc"
						// gives province id 0, while the name is still copied.
						area.setProvinceId(Integer.valueOf(provinceIdPair.getId()));
					} catch (NumberFormatException e) {
						area.setProvinceId(0);
					}
					try {
						area.setCityId(Integer.valueOf(cityIdPair.getId()));
					} catch (NumberFormatException e) {
						area.setCityId(0);
					}
					area.setCityName(cityIdPair.getName());
					try {
						area.setAreaId(Integer.valueOf(areaIdPair.getId()));
					} catch (NumberFormatException e) {
						area.setAreaId(0);
					}
					area.setAreaName(areaIdPair.getName());
				}
			}

		});
	}

	/**
	 * Public and set only by the dialog callback. Save checks province and city to decide whether
	 * to upload a location.
	 */
	public IdNamePair provinceIdPair;
	public IdNamePair cityIdPair;
	public IdNamePair areaIdPair;
}
