/*
 * Shows one upload question whose layout comes from a PageDataList passed in the intent, and lets
 * the user send a camera photo, a gallery image or a document to the server. onCreate styles the
 * header from that object and asks CommonPresenter for the page details. The presenter answers
 * through onPageResponse, which fills the label and button and stores udId from the first listing.
 * A tap on the button opens a picker dialog. onActivityResult turns the returned item into a local
 * path in imgPath, and uploadDocs posts that path as a multipart request. The upload is refused
 * until the page response has set udId.
 */
package event.msvc.android.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import event.msvc.android.R;
import event.msvc.android.core.common.CommonContractor;
import event.msvc.android.core.common.CommonPresenter;
import event.msvc.android.remote.ApiClient;
import event.msvc.android.remote.Webservice;
import event.msvc.android.request.common.PageDataRequest;
import event.msvc.android.responsemodel.GeneralResponse;
import event.msvc.android.responsemodel.common.PageDataResponse;
import event.msvc.android.responsemodel.home.PageDataList;
import event.msvc.android.utils.FileUtils;
import event.msvc.android.utils.PrefsUtil;
import event.msvc.android.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implementing CommonContractor.View lets the presenter call back into onPageResponse.
 */
public class UploadActivity extends AppCompatActivity implements CommonContractor.View {

    /**
     * Read from the "page_data" extra. initViews and getPageData dereference it without a check,
     * so the extra must be present.
     */
    private PageDataList pageData;
    private PrefsUtil prefsUtil;
    private CommonPresenter commonPresenter;
    /**
     * question and udId come from the first listing of the page response. imgPath holds the local
     * path chosen in onActivityResult and is read by uploadDocs.
     */
    private String question, udId, imgPath;
    /**
     * Only the camera branch sets these: the captured thumbnail and the file it is written to.
     */
    private File file;
    private Bitmap bitmap;
    /**
     * These request codes tell onActivityResult which picker returned.
     */
    private static final int REQUEST_SELECT_GALLERY_IMAGE = 1001;
    private static final int REQUEST_SELECT_CAMERA_IMAGE = 1002;
    private static final int REQUEST_SELECT_DOCS = 1003;

    @BindView(R.id.rl_common)
    RelativeLayout rlCommon;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle1;
    @BindView(R.id.tv_toolbar_text)
    TextView tvTitle;
    @BindView(R.id.tv_sub_heading)
    TextView tvSubHeading;
    @BindView(R.id.bg_image)
    ImageView ivBackground;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.btn_upload)
    TextView btnUpload;
    @BindView(R.id.progress_background)
    RelativeLayout progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);
        // Must follow setContentView, because the views are looked up in the layout it inflated.
        // Must precede initViews, which uses them.
        ButterKnife.bind(this);

        prefsUtil = new PrefsUtil(this);
        commonPresenter = new CommonPresenter(this);
        pageData = (PageDataList) getIntent().getSerializableExtra("page_data");
        initViews();
        // Without a network no page request is made, so udId stays null and any later upload
        // attempt shows an error instead of sending.
        if (Utils.isNetworkAvailable(UploadActivity.this))
            getPageData();
        else
            Toast.makeText(this, "Internet connection not available", Toast.LENGTH_SHORT).show();

        // Runtime permission prompts exist only from API 23. On older versions the manifest grants
        // them at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getPermission();
        }
    }

    @OnClick(R.id.btn_upload)
    public void uploadClick(){
        selectImageDialog();
    }

    @OnClick(R.id.iv_back)
    void onClickLogout() {
        finish();
    }

    @OnClick(R.id.iv_notification)
    void onClickNotification() {
        // Opens the first entry of the shared notification list through Utils.navigate. The bell
        // is hidden when that list is empty.
        Utils.navigate(this, HomeActivity.notificationData.get(0));
    }


    @OnClick(R.id.iv_home)
    void onClickHome() {
        Utils.goHome(this);
    }

    private void initViews() {
        tvSubHeading.setTypeface(Utils.getFont(this, "bold"));
        tvTitle.setTypeface(Utils.getFont(this, "bold"));

        // Visibility depends on the list's size when the screen is created; it is not rechecked
        // later.
        if (HomeActivity.notificationData.size() == 0)
            ivNotification.setVisibility(View.GONE);

        // The title is shown only when the flag equals exactly 1. Any other value leaves the
        // visibility set in the layout.
        if (pageData.getHeaderVisible() == 1) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(pageData.getLabel());
        }

        if (!TextUtils.isEmpty(pageData.getHeaderColor())) {
            // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB"; for example,
            // "#FF0000" gives red.
            tvTitle.setTextColor(Color.parseColor(pageData.getHeaderColor()));
        }

        if (!TextUtils.isEmpty(pageData.getSubHeading())) {
            tvSubHeading.setVisibility(View.VISIBLE);
            tvSubHeading.setText(pageData.getSubHeading());
            // The server value is passed to setTextSize, which reads it as scaled pixels.
            tvSubHeading.setTextSize(pageData.getSubHeadingFontSize());
        }

        if (!TextUtils.isEmpty(pageData.getSubHeadingColor())) {
            tvSubHeading.setTextColor(Color.parseColor(pageData.getSubHeadingColor()));
        }

        if (!TextUtils.isEmpty(pageData.getHeaderBgColor())) {
            rlCommon.setBackgroundColor(Color.parseColor(pageData.getHeaderBgColor()));
        }

        // Background priority: the page's own image first, then the image stored under
        // pref_bg_image, otherwise whatever the layout shows.
        if (!TextUtils.isEmpty(pageData.getBgImage())) {
            Picasso.with(this).load(pageData.getBgImage()).fit().into(ivBackground);
        } else if (!TextUtils.isEmpty(prefsUtil.getString("pref_bg_image"))) {
            Picasso.with(this).load(prefsUtil.getString("pref_bg_image")).fit().into(ivBackground);
        }
    }

    /**
     * Builds the request from stored session values (token, user, mobile, event) plus this page's
     * identifiers. The reply arrives later through onPageResponse, which hides the progress
     * overlay shown here.
     */
    private void getPageData() {
        progressBar.setVisibility(View.VISIBLE);
        PageDataRequest request = new PageDataRequest(prefsUtil.getString("pref_token"),
                pageData.getPageType(),
                pageData.getContentType(),
                prefsUtil.getInt("pref_user_id"),
                prefsUtil.getString("pref_mobile"),
                prefsUtil.getInt("pref_event_id"),
                pageData.getEventTabId(),
                pageData.getBtnId());
        commonPresenter.pageRequest(request);
    }

    /**
     * A null response is treated as a network failure. A non-null response with a false status is
     * a server-side refusal.
     */
    @Override
    public void onPageResponse(PageDataResponse response) {
        progressBar.setVisibility(View.GONE);
        if (response != null) {
            if (response.isStatus()) {
                // The server sub-heading replaces the one set in initViews. The font size set
                // there is kept.
                if (!TextUtils.isEmpty(response.getPageData().getSubHeading())) {

                    tvSubHeading.setVisibility(View.VISIBLE);
                    tvSubHeading.setText(response.getPageData().getSubHeading());
                }

                if (!TextUtils.isEmpty(response.getPageData().getSubHeadingColor())) {
                    tvSubHeading.setTextColor(Color.parseColor(response.getPageData().getSubHeadingColor()));
                }

                // A new drawable each time. With neither colour given, it has no fill and no
                // stroke, so the button background becomes transparent.
                GradientDrawable shape = new GradientDrawable();
                if (!TextUtils.isEmpty(response.getPageData().getBtnBgColor())) {
                    shape.setColor(Color.parseColor(response.getPageData().getBtnBgColor()));
                }

                if (!TextUtils.isEmpty(response.getPageData().getBorderColor())) {
                    // The border is one pixel wide.
                    shape.setStroke(1, Color.parseColor(response.getPageData().getBorderColor()));
                }

                btnUpload.setBackground(shape);
                // Only the first listing is used. It supplies the button's placeholder text, the
                // question shown in the label and the udid that uploadDocs sends as the widget id.
                btnUpload.setText(response.getPageData().getListings().get(0).getPlaceholder());
                question = response.getPageData().getListings().get(0).getQuestion();
                udId = response.getPageData().getListings().get(0).getUdid();
                tvLabel.setText(question);

                // Order matters: "color" tints both label and button, then a selected-button
                // colour overrides the button only. With "#000000" and "#FFFFFF", the label ends
                // black and the button text white.
                if (!TextUtils.isEmpty(response.getPageData().getColor())) {
                    tvLabel.setTextColor(Color.parseColor(response.getPageData().getColor()));
                    btnUpload.setTextColor(Color.parseColor(response.getPageData().getColor()));
                }

                if (!TextUtils.isEmpty(response.getPageData().getSelectedBtnTxtColor())) {
                    btnUpload.setTextColor(Color.parseColor(response.getPageData().getSelectedBtnTxtColor()));
                }
            } else {
                // Code 208 is handled by Utils.clear(this, false). Any other failure code just
                // shows the server's message.
                if (response.getCode() == 208) {
                    Utils.clear(this, false);
                } else {
                    Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(this, "Network error occurred, please try again later!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a full-width dialog anchored to the bottom of the screen with camera, gallery,
     * document and cancel options. Each option dismisses the dialog after starting its picker.
     */
    private void selectImageDialog() {
        final Dialog dialog = new Dialog(this, R.style.DialogStyle);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_select_image_layout, null);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setContentView(v);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        TextView tvOption = (TextView) v.findViewById(R.id.tv_option);
        TextView tvCamera = (TextView) v.findViewById(R.id.tv_camera);
        TextView tvGallery = (TextView) v.findViewById(R.id.tv_gallery);
        TextView tvDocs = (TextView) v.findViewById(R.id.tv_docs);
        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);

        tvCamera.setTypeface(Utils.getFont(this, "regular"));
        tvGallery.setTypeface(Utils.getFont(this, "regular"));
        tvCancel.setTypeface(Utils.getFont(this, "regular"));
        tvDocs.setTypeface(Utils.getFont(this, "regular"));
        tvOption.setTypeface(Utils.getFont(this, "bold"));

        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No EXTRA_OUTPUT is given, so the camera app returns only a small thumbnail
                // bitmap under the "data" extra, which onActivityResult reads.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, REQUEST_SELECT_CAMERA_IMAGE);
                dialog.dismiss();
            }
        });

        tvGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, REQUEST_SELECT_GALLERY_IMAGE);
                dialog.dismiss();
            }
        });

        tvDocs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("application/*");
                intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                intent.addCategory(Intent.CATEGORY_OPENABLE);

                try {
                    startActivityForResult(
                            Intent.createChooser(intent, "Select a File to Upload"),
                            REQUEST_SELECT_DOCS);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(UploadActivity.this, "Please install a File Manager.",
                            Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A path from an earlier pick must not be uploaded again
        imgPath = null;

        // Every result reaches the check at the end, including cancellations. A cancelled pick
        // matches no branch, leaves imgPath null and shows the "not selected" toast.
        if (requestCode == REQUEST_SELECT_CAMERA_IMAGE && resultCode == RESULT_OK) {
            try {
                // The thumbnail is re-encoded as JPEG at quality 100 and written to the public
                // Pictures folder under a name like IMG_yyyyMMdd_HHmmss.jpg.
                bitmap = (Bitmap) data.getExtras().get("data");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();

                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                // Names have one-second resolution. A second capture in the same second finds the
                // file already there: createNewFile returns false and the stream overwrites the
                // earlier content.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

                file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "IMG_" + timeStamp + ".jpg");
                // imgPath is set only once the photo is written; a failed write leaves it null.
                try {
                    file.createNewFile();
                    try (FileOutputStream fo = new FileOutputStream(file)) {
                        fo.write(bytes.toByteArray());
                    }
                    imgPath = file.getAbsolutePath();
                    Log.d("PATH", "" + imgPath);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (requestCode == REQUEST_SELECT_GALLERY_IMAGE && resultCode == RESULT_OK) {
            Uri uri = data.getData();

            try {

                // Gallery items are resolved to a filesystem path through the MediaStore DATA
                // column. If that throws, imgPath stays null.
                imgPath = getRealPathFromURI(uri);
                Log.d("PATHG", imgPath + " / " + uri);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == REQUEST_SELECT_DOCS && resultCode == RESULT_OK) {
            // Documents are resolved through FileUtils.getPath. An empty or null result leads to
            // the "not selected" toast below.
            imgPath = FileUtils.getPath(this, data.getData());
            Log.d("PATHDs","" + imgPath);
        }

        // TextUtils.isEmpty is true for both null and "", so either result stops the upload.
        if(!TextUtils.isEmpty(imgPath))
            uploadDocs();
        else
            Toast.makeText(this, "File is not selected, please try again", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the file as the "answer" part with text parts for token, mobile, user, widget, event
     * and tab. udId comes from the page response.
     */
    private void uploadDocs() {
        // Without the page response there is no widget to upload to.
        if (udId == null) {
            // Reuses the network-error message because udId is set only by a successful page
            // response.
            Toast.makeText(this, "Network error occurred, please try again later!", Toast.LENGTH_SHORT).show();
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // Reads imgPath as left by onActivityResult, so uploadDocs must run after a successful
        // pick.
        File file = new File(imgPath);

        // The file part is built from the path, and its bytes are read when the request is sent,
        // not here.
        RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        RequestBody widgetId = RequestBody.create(MediaType.parse("text/plain"), udId);
        RequestBody auth = RequestBody.create(MediaType.parse("text/plain"), prefsUtil.getString("pref_token"));
        RequestBody user_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(prefsUtil.getInt("pref_user_id")));
        RequestBody name = RequestBody.create(MediaType.parse("text/plain"), prefsUtil.getString("pref_mobile"));
        RequestBody event_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(prefsUtil.getInt("pref_event_id")));
        RequestBody event_tab_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(pageData.getEventTabId()));
        // The form field is named "answer" and carries the file's own name, for example IMG_….jpg
        // for camera shots.
        MultipartBody.Part body = MultipartBody.Part.createFormData("answer", file.getName(), reqFile);

        // A new Retrofit client is built for every upload, pointed at the app API base.
        Retrofit retrofit = ApiClient.getRetrofitClient("https://conference.example/ebc2022/api/v1/app/");
        // The parts are passed by position, so their order must match the parameters of
        // Webservice.uploadId.
        Call<GeneralResponse> responseCall = retrofit.create(Webservice.class).uploadId(auth, name, user_id, widgetId, event_id, event_tab_id, body);

        // enqueue runs the call off the main thread. Retrofit on Android delivers these callbacks
        // on the main thread, so touching views here is allowed.
        responseCall.enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                progressBar.setVisibility(View.GONE);
                // A non-2xx reply only hides the overlay. A 2xx reply shows the server message and
                // closes the screen only when its status is true, so a refused upload can be
                // retried.
                if (response.isSuccessful()) {
                    Toast.makeText(UploadActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    if (response.body().isStatus()) {
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(UploadActivity.this, "Network error occurred, please try again later!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Queries the content URI for the DATA column, moves to the first row and returns that row's
     * value as the file path.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * Asks for camera, read and write storage together whenever any one of them is still missing.
     * If all three are granted, nothing is requested.
     */
    private void getPermission() {
        if ((ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED)
                || (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED)
                || (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED)) {

            // Request the permissions when any of them is not granted yet.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
        }
    }
}
