/*
 * Runs the personal-center screen from a UserInfo cached as JSON in preferences. It builds five
 * profile rows (real name, nickname, gender, birthday, region), shows the portrait and three
 * membership badges, and routes taps to edit screens, pop-ups and pickers. Gender, birthday and
 * region edits change the row first, then send a request. On failure the row is restored from the
 * in-memory userInfo on the UI thread. A portrait image arriving in onImageReady is compressed and
 * uploaded, and afterwards the cached profile is refetched, as it also is on every resume. Row
 * positions 0–4 are fixed.
 */
package com.mellevia.ws.mine.controller;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.third.ImageLoaderUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.camera.CameraActivity;
import com.mellevia.ws.camera.ImageCompressor;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.login.controller.PwdResetActivity;
import com.mellevia.ws.login.model.PasswordType;
import com.mellevia.ws.mine.adapter.PersonCenterAdapter;
import com.mellevia.ws.mine.model.GenderType;
import com.mellevia.ws.mine.model.PersonCenterItem;
import com.mellevia.ws.mine.model.UserInfo;
import com.mellevia.ws.mine.util.PortraitPopup;
import com.mellevia.ws.mine.view.GenderPopWindow;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.FileUploader;
import com.mellevia.ws.utils.KeyList;
import com.mellevia.ws.widget.DateTimePickerDialog;
import com.mellevia.ws.widget.LoadingDialog2;
import com.mellevia.ws.widget.SelectableRoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PersonalCenterActivity extends CameraActivity {
    @Bind(R.id.lv_personal_center)
    ListView listViewPersonalCenter;
    @Bind(R.id.iv_portrait)
    SelectableRoundedImageView imageViewPortrait;
    @Bind(R.id.set_reset_pwd)
    TextView tvSetOrChangePwd;
    @Bind(R.id.iv_rights_member)
    ImageView ivRightsMember;
    @Bind(R.id.iv_tour_card)
    ImageView ivTourCard;
    @Bind(R.id.iv_enterprise)
    ImageView ivEnterprise;

    /**
     * Pop-up toggled by the portrait row. Its two buttons call the base class's captureImage and
     * pickImage.
     */
    private PortraitPopup portraitPicker;

    private GenderPopWindow genderDialog;

    private PersonCenterAdapter personCenterAdapter;

    /**
     * Used for the gender, birthday and profile requests. The region update goes through the
     * inherited requestManager instead.
     */
    private AuthHttpRequest requestHelper;

    /**
     * Backs the adapter. Code addresses rows by index: 0 name, 1 nickname, 2 gender, 3 birthday, 4
     * region, the order in which buildPersonCenterItems adds them.
     */
    private List<PersonCenterItem> personCenterItems;

    DateTimePickerDialog datePickerDialog;

    /**
     * Never null once buildPersonCenterItems has run. The failure callbacks restore row text from
     * it, so it must hold the values loaded at start plus those later accepted by the server.
     */
    UserInfo userInfo;

    /**
     * Written only by the name and nickname cases of onItemClick, and it keeps its last value
     * after the result is handled.
     */
    String editKey;

    /**
     * Last picked date in DateUtils' Chinese date-time form. It is null until the first pick and
     * is passed back to the picker as its starting value.
     */
    String birthday;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        super.onCreateProxy(savedInstanceState);
        setContentView(R.layout.activity_personal_center);
        // initData reads the bound view fields, so it must run after setContentView.
        requestHelper = new AuthHttpRequest(context);
        initData();
    }

    private void initData() {
        personCenterItems = new ArrayList<PersonCenterItem>();
        genderDialog = new GenderPopWindow(context);
        imageViewPortrait.setOval(true);
        // If no UserInfo comes back, the portrait and badges keep their layout defaults and the
        // rows start from an empty UserInfo.
        userInfo = GsonUtils.fromJson(mPreferences.getPrefString("PKEY_PERSONAL_CENTER_MESSAGE"), UserInfo.class);
        if (userInfo != null) {
            ImageLoaderUtils.loadImage(userInfo.getHeadImgUrl(), imageViewPortrait, R.mipmap.default_headimage, true);
            // Each badge shows its light icon when the matching membership flag is true and its
            // dark icon otherwise.
            ivRightsMember.setImageResource(userInfo.isYearCardMenber() ? R.mipmap.ic_rights_exchange_light : R.mipmap.ic_rights_exchange_dark);
            ivTourCard.setImageResource(userInfo.isPersonRightMenber() ? R.mipmap.ic_tour_card_light : R.mipmap.ic_tour_card_dark);
            ivEnterprise.setImageResource(userInfo.isEnterpriseRightMenber() ? R.mipmap.ic_member_enterprise_light : R.mipmap.ic_member_enterprise_dark);
        }
        // Order matters: userInfo is loaded above before the rows are built because the rows read
        // it, and genderDialog is created above before initGenderDialog sets its listeners.
        initListView();
        initPortraitPicker();
        initGenderDialog();
        refreshPasswordText();
    }

    @OnClick(R.id.ll_head_images)
    void gotoVipCenter() {
        Bundle bundle = new Bundle();
        // MemberTypeActivity receives param = 1 in its extras.
        bundle.putInt("param", 1);
        ActivityUtils.startNewActivity(context, MemberTypeActivity.class, bundle);
    }

    /**
     * Picks the password label from the stored flag: empty or NO gives the set-password text, YES
     * gives the change-password text, and any other value leaves the current text untouched.
     * onResume calls it again, so the flag is re-read each time the screen returns.
     */
    private void refreshPasswordText() {
        String pwdType = mPreferences.getPrefString("PKEY_IF_HASPASSWORD");
        if (TextUtils.isEmpty(pwdType)) {
            tvSetOrChangePwd.setText(getResources().getText(R.string.set_pwd_center));
        } else if (pwdType.equals(PasswordType.YES.toString())) {
            tvSetOrChangePwd.setText(getResources().getText(R.string.change_pwd_center));
        } else if (pwdType.equals(PasswordType.NO.toString())) {
            tvSetOrChangePwd.setText(getResources().getText(R.string.set_pwd_center));
        }
    }

    private void initGenderDialog() {
        // Each choice updates row 2 at once and then sends the change. If the request fails,
        // updateGender puts the row back.
        genderDialog.setMaleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                personCenterItems.get(2).setItemShow(getString(R.string.male));
                personCenterAdapter.notifyDataSetChanged();
                updateGender(GenderType.MALE.toString());
                genderDialog.dismiss();
            }
        });
        genderDialog.setFemaleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                personCenterItems.get(2).setItemShow(getString(R.string.female));
                personCenterAdapter.notifyDataSetChanged();
                updateGender(GenderType.FEMALE.toString());
                genderDialog.dismiss();
            }
        });
    }

    private void initListView() {
        personCenterAdapter = new PersonCenterAdapter(context, buildPersonCenterItems());
        listViewPersonalCenter.setAdapter(personCenterAdapter);
    }

    /**
     * Called once, from initListView. It appends to the personCenterItems field and returns that
     * same list, so the adapter and the index-based updates share one list. A null userInfo is
     * replaced first so the rows and later callbacks always have an object to read.
     */
    public List<PersonCenterItem> buildPersonCenterItems() {
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
        personCenterItems.add(new PersonCenterItem("真实姓名",
                userInfo.getName()));
        personCenterItems.add(new PersonCenterItem("昵称",
                userInfo.getNickname()));
        // Gender is compared to the enum names. A missing or other value gives an empty gender
        // row.
        if (GenderType.MALE.toString().equals(userInfo.getGender()))
            personCenterItems.add(new PersonCenterItem("性别",
                    getString(R.string.male)));
        else if (GenderType.FEMALE.toString().equals(userInfo.getGender()))
            personCenterItems.add(new PersonCenterItem("性别",
                    getString(R.string.female)));
        else
            personCenterItems.add(new PersonCenterItem("性别", ""));
        personCenterItems.add(new PersonCenterItem("生日",
                userInfo.getBirthday()));
        personCenterItems.add(new PersonCenterItem("地区",
                userInfo.getFullname()));
        return personCenterItems;
    }

    @OnItemClick(R.id.lv_personal_center)
    void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions follow the fixed row order; a position outside 0–4 does nothing.
        switch (position) {
            case 0:
                // Name and nickname share request code IKEY_RQ_EDITACT, so editKey records which
                // row the result belongs to.
                editKey = "IKEY_NAME";
                Intent intent = new Intent(PersonalCenterActivity.this, EditActivity.class);
                intent.putExtra("IKEY_ACT_TAG", "IKEY_NAME");
                ActivityUtils.startActivityForResult(PersonalCenterActivity.this, intent, KeyList.IKEY_RQ_EDITACT);
                break;
            case 1:
                editKey = "IKEY_NICKNAEM";
                Intent nicknameIntent = new Intent(PersonalCenterActivity.this, EditActivity.class);
                nicknameIntent.putExtra("IKEY_ACT_TAG", "IKEY_NICKNAEM");
                ActivityUtils.startActivityForResult(PersonalCenterActivity.this, nicknameIntent, KeyList.IKEY_RQ_EDITACT);
                break;
            case 2:
                genderDialog.show(view);
                break;
            case 3:
                // Opens at the last chosen birthday, which is null on the first pick.
                datePickerDialog = DateTimePickerDialog.create(context, birthday, false);
                datePickerDialog.show();
                datePickerDialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same picked time is formatted twice. The Chinese form is kept for
                        // the next picker, and the dash form is shown in row 3.
                        birthday = DateUtils.formatDateTimeChinese(datePickerDialog.getDate().getTime());
                        personCenterItems.get(3).setItemShow(
                                DateUtils.formatDateDash(datePickerDialog.getDate().getTime()));
                        personCenterAdapter.notifyDataSetChanged();
                        updateBirthday(datePickerDialog.getDate().getTime());
                    }
                });
                break;
            case 4:
                // The chosen region comes back in onActivityResult under IKEY_RQ_ADDRESS.
                ActivityUtils.startActivityForResult(context, AreaListActivity.class, KeyList.IKEY_RQ_ADDRESS);
                break;
        }
    }

    private void updateGender(final String gender) {
        requestHelper.performRequest(Method.POST,
                ApiUrls.getModifyGenderUrl(gender), new RequestListener2() {
                    @Override
                    public void onSuccess(int statusCode, String content) {
                        // Reloads the cached profile when one exists, so fields written there by
                        // fetchUserInfo are kept and only gender is overwritten before saving.
                        // With no cache, the in-memory userInfo is saved instead.
                        UserInfo cached = GsonUtils.fromJson(mPreferences.getPrefString("PKEY_PERSONAL_CENTER_MESSAGE"), UserInfo.class);
                        if (cached != null) {
                            userInfo = cached;
                        }
                        userInfo.setGender(gender);
                        String json = GsonUtils.toJson(userInfo);
                        mPreferences.setPrefString("PKEY_PERSONAL_CENTER_MESSAGE", json);
                    }

                    @Override
                    public void onFailure(int statusCode, String content,
                                          ErrorInfo error) {
                        // Posted to the UI thread because it touches the adapter. The row is
                        // rebuilt from userInfo's gender: a stored MALE restores the male label,
                        // FEMALE the female label, and anything else an empty string.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                personCenterItems.get(2).setItemShow(GenderType.MALE.toString().equals(userInfo.getGender())
                                        ? getString(R.string.male)
                                        : GenderType.FEMALE.toString().equals(userInfo.getGender()) ? getString(R.string.female) : "");
                                personCenterAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
    }

    private void updateBirthday(final Long birthday) {
        requestHelper.performRequest(Method.POST,
                ApiUrls.getModifyBirthdayUrl(birthday), new RequestListener2() {
                    @Override
                    public void onSuccess(int statusCode, String content) {
                        // Follows the same pattern as updateGender: keep the cached fields and
                        // replace only the birthday.
                        UserInfo cached = GsonUtils.fromJson(mPreferences.getPrefString("PKEY_PERSONAL_CENTER_MESSAGE"), UserInfo.class);
                        if (cached != null) {
                            userInfo = cached;
                        }
                        // Stored in dash form, the same form row 3 shows, so a later failure
                        // restores matching text.
                        userInfo.setBirthday(DateUtils.formatDateDash(birthday));
                        String json = GsonUtils.toJson(userInfo);
                        mPreferences.setPrefString("PKEY_PERSONAL_CENTER_MESSAGE", json);
                    }

                    @Override
                    public void onFailure(int statusCode, String content,
                                          ErrorInfo error) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Restores the birthday that was loaded at start or saved by an
                                // earlier success.
                                personCenterItems.get(3).setItemShow(userInfo.getBirthday());
                                personCenterAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
    }

    @OnClick({R.id.tv_usual_address, R.id.tv_contact, R.id.set_reset_pwd, R.id.rl_portrait_person_center})
    void clickItem(View v) {
        switch (v.getId()) {
            case R.id.rl_portrait_person_center:
                // The portrait row toggles the pop-up: a tap while it shows closes it.
                if (portraitPicker.isShowing()) {
                    portraitPicker.dismiss();
                } else {
                    portraitPicker.showAtBottom(v);
                }
                break;
            case R.id.tv_usual_address:
                ActivityUtils.startNewActivity(context,
                        UsualAddressActivity.class);
                break;
            case R.id.tv_contact:
                ActivityUtils.startNewActivity(context,
                        UsualContactActivity.class);
                break;
            case R.id.set_reset_pwd:
                ActivityUtils.startNewActivity(PersonalCenterActivity.this,
                        PwdResetActivity.class);
                break;
        }
    }

    public void initPortraitPicker() {
        portraitPicker = new PortraitPopup(context);
        portraitPicker.initPopup();
        portraitPicker.setTakePhotoListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                captureImage();
            }
        });
        portraitPicker.setAlbumListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickImage();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled edit leaves every row unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == KeyList.IKEY_RQ_EDITACT) {// 编辑昵称和姓名
                String returnData = data.getStringExtra("IKEY_DATA_EDTIBACK");
                // Empty text is ignored. For name and nickname only the row text changes in this
                // method; nothing is sent or cached here.
                if (TextUtils.isEmpty(returnData)) {
                    return;
                }
                if ("IKEY_NAME".equals(editKey)) {
                    personCenterItems.get(0).setItemShow(returnData);
                } else if ("IKEY_NICKNAEM".equals(editKey)) {
                    personCenterItems.get(1).setItemShow(returnData);
                }
                personCenterAdapter.notifyDataSetChanged();
            } else if (requestCode == KeyList.IKEY_RQ_ADDRESS) {// 地区编辑
                // No emptiness check here: the returned text goes straight into row 4 and into the
                // request.
                final String returnData = data.getStringExtra("IKEY_DATA_EDTIBACK");
                personCenterItems.get(4).setItemShow(returnData);
                personCenterAdapter.notifyDataSetChanged();
                // The request body is a fresh UserInfo holding only the full name. This local
                // shadows the field, which is why the callbacks use
                // PersonalCenterActivity.this.userInfo.
                UserInfo userInfo = new UserInfo();
                userInfo.setFullname(returnData);
                String json = GsonUtils.toJson(userInfo);
                requestManager.performRequest(Method.POST, ApiUrls.getCustomerAddressUrl(), json,
                        new RequestListener2() {
                            @Override
                            public void onSuccess(int statusCode, String content) {
                                // Only the in-memory profile changes. The cached JSON keeps its
                                // old region until fetchUserInfo overwrites it.
                                PersonalCenterActivity.this.userInfo.setFullname(returnData);
                            }

                            @Override
                            public void onFailure(int statusCode, String content,
                                                  ErrorInfo error) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Restores the region from the in-memory profile, which
                                        // changes only on a successful update.
                                        personCenterItems.get(4).setItemShow(PersonalCenterActivity.this.userInfo.getFullname());
                                        personCenterAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        });
            }
        }
    }

    @Override
    public void onImageReady(final File file, final String filePath, final Bitmap bitmap) {
        // No file came back (no storage, or the picked image could not be copied): nothing to upload.
        if (file == null) {
            return;
        }
        // The file's own path is passed as both compress arguments. The upload below sends the
        // returned path, not filePath.
        String compressedPath = ImageCompressor.compress(file.getPath(), file.getPath(), 30);
        LoadingDialog2.showDialog(context, "正在上传图片，请稍后");
        // The upload starts only when filePath is non-empty.
        if (!TextUtils.isEmpty(filePath)) {
            FileUploader.uploadFile(context, compressedPath,
                    ApiUrls.getModifyHeadImgUrl(), new RequestListener2() {
                        @Override
                        public void onSuccess(int statusCode, String content) {
                            LoadingDialog2.dismissDialog(PersonalCenterActivity.this.context);
                            ToastUtils.show(context, "修改图像成功");
                            // View changes are posted to the UI thread. The new bitmap is shown if
                            // there is one, then the profile is refetched so the cache matches the
                            // server.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (bitmap != null) {
                                        imageViewPortrait.setImageBitmap(bitmap);
                                    }
                                    fetchUserInfo();
                                }
                            });
                        }

                        @Override
                        public void onFailure(int statusCode, String content, ErrorInfo error) {
                            LoadingDialog2.dismissDialog(PersonalCenterActivity.this.context);
                            ToastUtils.show(context, content);
                        }
                    });
        }
    }

    /**
     * Saves the raw response body as the cached profile JSON. The rows are not rebuilt; later code
     * that reads the cache sees the new data.
     */
    private void fetchUserInfo() {
        requestHelper.performRequest(Method.GET, ApiUrls.getMyCustomerUrl(), new RequestListener2() {
            @Override
            public void onSuccess(int statusCode, String content) {
                mPreferences.setPrefString("PKEY_PERSONAL_CENTER_MESSAGE", content);
            }

            @Override
            public void onFailure(int statusCode, String content, ErrorInfo error) {
                ToastUtils.show(context, content);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreateProxy, so the adapter exists. Each return to the screen redraws the
        // rows, re-reads the password flag and refetches the profile.
        personCenterAdapter.notifyDataSetChanged();
        refreshPasswordText();
        fetchUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the upload dialog if it is still showing, so it does not outlive this activity.
        LoadingDialog2.dismissDialog(context);
    }
}
