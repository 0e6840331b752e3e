/*
 * Downloads the raw bytes at the "pdfUrl" extra with a Volley request that returns the body
 * unchanged. It writes them to a cache file and renders each page with PdfRenderer into a bitmap,
 * added as an ImageView to the pages layout in page order. A failed download or render hides the
 * progress view and shows a toast. Pages added before a render failure stay on screen.
 */
package com.dorrinex.dorrinex.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.others.DorriNex;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the PDF named by the extra "pdfUrl": downloads it, then draws each page into an image.
 */
public class PdfDocumentViewActivity extends AppCompatActivity {

    LinearLayout pages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_document_view);
        Toolbar toolbar = findViewById(R.id.pdfToolbar);
        toolbar.setTitle("Document");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        pages = findViewById(R.id.pdfPages);

        Request<byte[]> request = new Request<byte[]>(Request.Method.GET, getIntent().getStringExtra("pdfUrl"),
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        showFailure();
                    }
                }) {
            @Override
            protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
                // The body bytes are passed through as they are, with the response's cache headers
                // attached.
                return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
            }

            @Override
            protected void deliverResponse(byte[] response) {
                showPages(response);
            }
        };
        // 15 seconds with no retry: one attempt, allowing longer than the 5 seconds the JSON
        // requests get, since a whole file is fetched.
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        DorriNex.getInstance().addToRequestQueue(request);
    }

    /** Renders every page at the screen's width, white behind the page as on paper. */
    void showPages(byte[] pdf) {
        findViewById(R.id.pdfProgress).setVisibility(View.GONE);
        // PdfRenderer reads from a file descriptor, so the bytes go to a file first. The fixed
        // name means each document overwrites the last one.
        File file = new File(getCacheDir(), "document.pdf");
        FileOutputStream out = null;
        ParcelFileDescriptor fd = null;
        PdfRenderer renderer = null;
        PdfRenderer.Page page = null;
        try {
            out = new FileOutputStream(file);
            out.write(pdf);
            // The stream is closed before the file is reopened for reading, so every byte has been
            // written out.
            out.close();
            fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(fd);
            int width = getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < renderer.getPageCount(); i++) {
                // PdfRenderer allows one open page at a time, so each page is closed before the
                // next openPage.
                page = renderer.openPage(i);
                // The height keeps the page's aspect ratio at screen width. For example, a width
                // of 1080 and a 612x792 page give 1080*792/612 = 1397 with integer division.
                // Math.max keeps the height at least 1 for a very wide page, since createBitmap
                // rejects a zero height.
                Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, width * page.getHeight() / page.getWidth()), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                page.close();
                // Setting page to null, and later renderer, stops the finally block from closing
                // them a second time.
                page = null;
                ImageView image = new ImageView(this);
                image.setAdjustViewBounds(true);
                image.setPadding(0, 0, 0, 8);
                image.setImageBitmap(bitmap);
                pages.addView(image);
            }
            renderer.close();
            renderer = null;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            showFailure();
        } finally {
            // After a failure, this closes whatever is still open; on success only the stream and
            // the descriptor are left.
            if (page != null) page.close();
            if (renderer != null) renderer.close();
            try {
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
            try {
                if (fd != null) fd.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Used both by the download's error listener and by a failed render.
     */
    void showFailure() {
        findViewById(R.id.pdfProgress).setVisibility(View.GONE);
        Toast.makeText(this, "Can't open the document", Toast.LENGTH_SHORT).show();
    }
}
