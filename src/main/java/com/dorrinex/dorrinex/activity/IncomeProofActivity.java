/*
 * Lets the user view, replace or remove an uploaded proof document on the server. onCreate loads
 * user_id and password from the session preferences, which every request body carries, then
 * fetches the current document and shows it either as an image or as a tappable PDF row. A picked
 * image goes from onActivityResult to the crop dialog in getCroppedImage, then to
 * encodeImageIntoBase64, which shrinks and Base64-encodes it before uploadIncomeProofApiCall posts
 * it. A successful upload or removal runs getIncomeProofImage again, so the screen reflects what
 * the server now holds. The title, endpoint and JSON-key fields are read when each call runs, so
 * their values at that moment decide which document this screen handles.
 */
package com.dorrinex.dorrinex.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class IncomeProofActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.uploadIncomeProof)
    Button uploadIncomeProof;

    @BindView(R.id.pdfView)
    LinearLayout pdfView;

    @BindView(R.id.cancel)
    Button cancel;

    @BindView(R.id.remove)
    Button remove;

    @BindView(R.id.incomeProofRemove)
    LinearLayout incomeProofRemove;

    @BindView(R.id.incomeProofPic)
    SimpleDraweeView incomeProofPic;

    /**
     * Request code for the image picker; onActivityResult handles only results that carry this
     * code.
     */
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * Shared non-cancelable progress dialog. The fetch and remove calls show it and dismiss it in
     * both their success and error listeners; the upload call does not use it.
     */
    ProgressDialog pDialog;
    private HashMap<String, String> userMap;
    /**
     * Read from the session in onCreate and sent in every request body, so they must be loaded
     * before any API call runs.
     */
    String userID, password;
    private String userName;

    //Dialog for CropImage
    Dialog imageAdjustDialog;
    /**
     * Crop-dialog views are kept in fields so the click listeners can reach them, and so
     * encodeImageIntoBase64 can dismiss imageAdjustDialog once the image is encoded.
     */
    Button doneImageAdjustDialog, closeImageAdjustDialog;
    CropImageView cropImageView;
    ImageView rotateImage;
    Bitmap temp_cropped;
    /**
     * Content uri of the picked image, set in onActivityResult and read by the Done handler to
     * find the file name. The reassignment inside the cursor loop there changes only the local
     * variable of the same name, not this field.
     */
    Uri uri;

    private SessionSharedPreffrence preference;

    /**
     * Request code matched in onRequestPermissionsResult.
     */
    public static final int permissionForExternalStorage = 789;

    // What this screen shows and where it sends it. The other proof and photo screens extend this
    // one and set their own; removeUrl null means there is nothing to remove (the main photo).
    String title = "Income Proof";
    String uploadedMessage = "Income proof Uploaded SuccessFully";
    String getUrl = WebUrl.GET_INCOME_PROOF;
    String uploadUrl = WebUrl.UPLOAD_INCOME_PROOF;
    String removeUrl = WebUrl.REMOVE_INCOME_PROOF;
    String photoKey = "candidate_id_photo";
    /**
     * Sent as img_path in the remove request body.
     */
    String removePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_proof);

        ButterKnife.bind(this);
        pDialog = new ProgressDialog(IncomeProofActivity.this, R.style.progressDialogTheme);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);

        setupToolBar();

        preference = new SessionSharedPreffrence(IncomeProofActivity.this);
        userMap = preference.getUserDetails();
        userID = userMap.get("user_id");
        password = userMap.get("password");
        userName = userMap.get("name");


        // The fetch starts at once; the permission request below runs afterwards and nothing waits
        // for its answer.
        getIncomeProofImage();

        uploadIncomeProof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Opens a chooser over ACTION_GET_CONTENT for any image type; the choice comes
                // back to onActivityResult with PICK_IMAGE_REQUEST.
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteIdImageApiCall();
            }
        });


        enableRunTimeExternalStoragePermission();


    }


    /**
     * Asks for READ_EXTERNAL_STORAGE only while it is not yet granted; the answer arrives in
     * onRequestPermissionsResult.
     */
    private void enableRunTimeExternalStoragePermission() {
        // Here, this is the current activity
        if (ContextCompat.checkSelfPermission(IncomeProofActivity.this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(IncomeProofActivity.this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    permissionForExternalStorage);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Ignores a cancelled picker and any result that carries no data uri.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            this.uri = uri;

            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            Bitmap bitmap = null;
            Bitmap decoded = null;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);

                // getting width & height of the given image.
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // setting sizes for image
                int newWidth = (int) (width * 0.8), newHeight = (int) (height * 0.8);

                decoded = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);

                // to make image more smaller.
                decoded = getResizedBitmap(decoded, 1800);

                //end of bitmap decoding and making it smaller....


                Cursor cur = this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.ImageColumns.DATA, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.ImageColumns.ORIENTATION}, MediaStore.Images.Media.DATE_ADDED, null, MediaStore.Images.Media.DATE_ADDED + " ASC");
                if (null != cur && cur.moveToFirst()) {
                    do {
                        uri = Uri.parse(cur.getString(cur.getColumnIndex(MediaStore.MediaColumns.DATA)));
                        String path = uri.toString();
                        if (path != null) {
                            path = path.substring(path.lastIndexOf("/") + 1);
                        }

                    } while (cur.moveToNext());
                }
                if (null != cur) {
                    cur.close();
                }

                // Hands the shrunk bitmap to the crop dialog; nothing is uploaded until Done is
                // pressed there.
                getCroppedImage(decoded);


            } catch (IOException e) {
                // getBitmap failing to read the uri lands here, so the user gets a toast and no
                // crop dialog opens.
                e.printStackTrace();
                Toast.makeText(IncomeProofActivity.this, "Can't Load Image", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Builds and shows the crop dialog for the given bitmap and keeps it in imageAdjustDialog.
     * Close dismisses it without uploading, rotate turns the image 90 degrees on each tap, and
     * Done passes the crop and the file name on to encodeImageIntoBase64.
     */
    private void getCroppedImage(Bitmap image) {

        final AlertDialog.Builder imageAdjustDialogBuilder = new AlertDialog.Builder(this);
        final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View getCroppedImage = inflater.inflate(R.layout.dialog_corp_image, null);
        imageAdjustDialogBuilder.setView(getCroppedImage);


        doneImageAdjustDialog = (Button) getCroppedImage.findViewById(R.id.doneImageAdjustDialog);
        closeImageAdjustDialog = (Button) getCroppedImage.findViewById(R.id.closeImageAdjustDialog);
        rotateImage = (ImageView) getCroppedImage.findViewById(R.id.rotateImage);
        cropImageView = (CropImageView) getCroppedImage.findViewById(R.id.cropImageView);


        // A fixed 4:6 aspect ratio keeps every crop portrait with width to height at 2:3, whatever
        // the user drags.
        cropImageView.setAspectRatio(4, 6);
        cropImageView.setFixedAspectRatio(true);
        cropImageView.setImageBitmap(image);

        imageAdjustDialog = imageAdjustDialogBuilder.create();
        imageAdjustDialog.show();


        closeImageAdjustDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageAdjustDialog.dismiss();
            }
        });

        rotateImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImageView.rotateImage(90);
            }
        });


        doneImageAdjustDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When the crop view returns null, Done does nothing and the dialog stays open.
                if (cropImageView.getCroppedImage() != null) {
                    temp_cropped = cropImageView.getCroppedImage();
                    // The name of the picked image: its display name, or the last part of its path.
                    Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DISPLAY_NAME}, null, null, null);
                    String FileName = uri.getLastPathSegment();
                    if (null != cursor && cursor.moveToFirst()) {
                        FileName = cursor.getString(0);
                    }
                    if (null != cursor) {
                        cursor.close();
                    }

                    // The file name decides the compression format in encodeImageIntoBase64 and is
                    // also sent to the server as filename.
                    encodeImageIntoBase64(temp_cropped, FileName);

                }

            }
        });

    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Reacts only to this screen's own request code. A denial only shows a toast; the upload
        // button stays usable.
        switch (requestCode) {
            case permissionForExternalStorage: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // permission granted and now can proceed
                } else {

                    // permission denied, the functionality that depends on it can't be used
                    Toast.makeText(IncomeProofActivity.this, "Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    /**
     * Sets the toolbar text from the title field and makes the up arrow behave like the back key.
     */
    void setupToolBar() {

        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Scales the crop to 80%, then to a longer side of 600, compresses it and Base64-encodes it.
     * Example: a 1200x1800 crop becomes 960x1440, then 400x600, because the ratio 0.667 is at most
     * 1 and so height is fixed at 600.
     */
    private void encodeImageIntoBase64(Bitmap temp_cropped, String FileName) {

        // getting width & height of the given image.
        int width = temp_cropped.getWidth();
        int height = temp_cropped.getHeight();
        // setting sizes for image
        int newWidth = (int) (width * 0.8), newHeight = (int) (height * 0.8);

        temp_cropped = Bitmap.createScaledBitmap(temp_cropped, newWidth, newHeight, true);

        // to make image more smaller.
        temp_cropped = getResizedBitmap(temp_cropped, 600);

        //end of bitmap decoding and making it smaller....


        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // The format is picked by substring and only for all-lowercase or all-uppercase
        // extensions; a name like ".Jpg", or one with no extension, falls through to JPEG. Quality
        // 100 has no effect on PNG, which is lossless.
        if (FileName.contains(".jpeg") || FileName.contains(".JPEG") || FileName.contains(".jpg") || FileName.contains(".JPG"))
            temp_cropped.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        else if (FileName.contains(".png") || FileName.contains(".PNG"))
            temp_cropped.compress(Bitmap.CompressFormat.PNG, 100, baos);
        else
            temp_cropped.compress(Bitmap.CompressFormat.JPEG, 100, baos);


        byte[] b = baos.toByteArray();
        // NO_WRAP keeps the Base64 output free of line breaks, so it travels as a single JSON
        // string.
        byte[] encImage = Base64.encode(b, Base64.NO_WRAP);
        String st;
        st = Base64.encodeToString(b, Base64.NO_WRAP);
        // The crop dialog closes before the request is sent, so a failed upload leaves the user to
        // pick the image again.
        imageAdjustDialog.dismiss();


        // The scaled bitmap is passed along so the success handler can show it at once, before the
        // follow-up fetch returns.
        this.uploadIncomeProofApiCall(encImage, FileName, temp_cropped);

    }


    /**
     * Scales the image so its longer side equals maxSize and keeps the aspect ratio, enlarging
     * images that are smaller. A square image (ratio exactly 1) takes the else branch, so 900x900
     * with 600 becomes 600x600. The computed side is truncated by the int cast.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * Posts the credentials, the file name and the Base64 image to uploadUrl. When status is "1",
     * the local bitmap is shown and the document is fetched again; any other status shows the
     * server's "response" text.
     */
    void uploadIncomeProofApiCall(final byte[] encImage, String selectedFile, final Bitmap temp_cropped) {
        JSONObject jsonObject = new JSONObject();
        try {


            jsonObject.put("user_id", userID);
            jsonObject.put("password", password);
            jsonObject.put("filename", selectedFile);
            // encImage holds only ASCII Base64 characters, so building a String from it with the
            // default charset keeps the text unchanged.
            jsonObject.put("imgarray", new String(encImage));

            JsonObjectRequest myreq = new JsonObjectRequest(Request.Method.POST, uploadUrl, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            try {
                                String status = response.getString("status");
                                if (status.equals("1")) {


                                    incomeProofPic.setImageBitmap(temp_cropped);
                                    Toast.makeText(IncomeProofActivity.this, uploadedMessage, Toast.LENGTH_SHORT).show();
                                    IncomeProofActivity.this.getIncomeProofImage();

                                } else {
                                    Toast.makeText(IncomeProofActivity.this, response.getString("response"), Toast.LENGTH_SHORT).show();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            Toast.makeText(IncomeProofActivity.this, "Please try again after sometime..", Toast.LENGTH_SHORT).show();
                        }
                    }
            );


            // A 5000 ms timeout with zero retries: a slow server produces the error toast after
            // five seconds, and the request is never sent a second time.
            myreq.setRetryPolicy(new DefaultRetryPolicy(
                    5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


            // All requests go through the one queue held by the DorriNex singleton.
            RequestQueue requestQueue = DorriNex.getInstance().getRequestQueue();
            requestQueue.add(myreq);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts the credentials to getUrl and updates the screen from the reply. A status other than
     * "1" leaves every view unchanged. If a key is missing, the JSONException is only logged, and
     * any visibility already switched stays as it is.
     */
    void getIncomeProofImage() {

        pDialog.show();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("user_id", userID);
            jsonObject.put("password", password);

            JsonObjectRequest myreq = new JsonObjectRequest(Request.Method.POST, getUrl, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            pDialog.dismiss();

                            try {
                                String status = response.getString("status");
                                if (status.equals("1")) {

                                    String uploaded = response.getString("uploaded");
                                    // The remove panel appears only when the server reports an
                                    // upload and removeUrl is set; otherwise the upload button is
                                    // shown in its place.
                                    if (uploaded.equals("1") && removeUrl != null) {
                                        incomeProofRemove.setVisibility(View.VISIBLE);
                                        uploadIncomeProof.setVisibility(View.GONE);
                                    } else {
                                        incomeProofRemove.setVisibility(View.GONE);
                                        uploadIncomeProof.setVisibility(View.VISIBLE);

                                    }

                                    // The document object is looked up under photoKey, so the same
                                    // parsing serves whichever key that field holds.
                                    final JSONObject img = response.getJSONObject(photoKey);

                                    String imgPath = img.getString("img_path");
                                    String fType = img.getString("ftype1");
                                    // img_path is relative; prefixing domainImageName gives the
                                    // full address used both for the PDF viewer and for loading
                                    // the image.
                                    final String imageUrl = WebUrl.domainImageName + imgPath;

                                    // The type test trims spaces and ignores case, so " PDF"
                                    // counts as a PDF. Any other type is treated as an image.
                                    if (fType.trim().toLowerCase().equals("pdf")) {
                                        pdfView.setVisibility(View.VISIBLE);
                                        incomeProofPic.setVisibility(View.GONE);

                                        pdfView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Opens the PDF in PdfDocumentViewActivity, passing
                                                // its full address as the "pdfUrl" extra.
                                                Intent pdfIntent = new Intent(IncomeProofActivity.this, PdfDocumentViewActivity.class);
                                                pdfIntent.putExtra("pdfUrl", imageUrl);
                                                startActivity(pdfIntent);
                                            }
                                        });

                                    } else {
                                        pdfView.setVisibility(View.GONE);
                                        incomeProofPic.setVisibility(View.VISIBLE);

                                        Uri uri = Uri.parse(imageUrl);
                                        // The remote address is handed straight to the
                                        // SimpleDraweeView, which loads it itself.
                                        incomeProofPic.setImageURI(uri);
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            pDialog.dismiss();
                            Toast.makeText(IncomeProofActivity.this, "Can't Load Image", Toast.LENGTH_LONG).show();
                        }
                    }
            );

            myreq.setRetryPolicy(new DefaultRetryPolicy(
                    5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


            RequestQueue requestQueue = DorriNex.getInstance().getRequestQueue();
            requestQueue.add(myreq);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Posts the credentials and removePath to removeUrl. When status is "1", the document is
     * fetched again so the upload button comes back. No retry policy is set here, so Volley's
     * default applies.
     */
    private void deleteIdImageApiCall() {
        pDialog.show();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("user_id", userID);
            jsonObject.put("password", password);
            jsonObject.put("img_path", removePath);

            JsonObjectRequest myreq = new JsonObjectRequest(Request.Method.POST, removeUrl, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            pDialog.dismiss();

                            try {
                                String status = response.getString("status");
                                if (status.equals("1")) {

                                    // The refetch shows the progress dialog again right after the
                                    // dismiss above, so the user sees a second short wait.
                                    IncomeProofActivity.this.getIncomeProofImage();

                                    Toast.makeText(IncomeProofActivity.this, "File Removed Successfully", Toast.LENGTH_SHORT).show();

                                } else {
                                    Toast.makeText(IncomeProofActivity.this, "Sorry Please Try Again Later", Toast.LENGTH_SHORT).show();
                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            pDialog.dismiss();
                            Toast.makeText(IncomeProofActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();
                        }
                    }
            );


            RequestQueue requestQueue = DorriNex.getInstance().getRequestQueue();
            requestQueue.add(myreq);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
