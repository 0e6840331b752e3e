/*
 * Loads the inbox from the MESSAGE_LIST endpoint into a list that MessageListAdapter draws. Taps
 * toggle each row's selection in the adapter. Delete posts the selected message ids to
 * MESSAGE_DELETE and reloads the inbox on success. Every request goes through post, which adds the
 * session's user_id and password and makes a single five-second attempt. Status "1" means success
 * and "3" logs the member out.
 */
package com.dorrinex.dorrinex.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.adapter.MessageListAdapter;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.AllMessage;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * My inbox: messages from other members and from the office. A tap selects or unselects a
 * message; Delete removes the selected ones; the other button writes to the office.
 */
public class MessageActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private TextView noMessageText;
    private MessageListAdapter adapter;
    /**
     * The adapter receives this same list object, so it is cleared and refilled in place rather
     * than replaced; a new list would not reach the adapter.
     */
    private List<AllMessage> messages = new ArrayList<>();
    /**
     * Read once in onCreate from the session; post adds both to every request body.
     */
    private String userId, password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        HashMap<String, String> userDetail = new SessionSharedPreffrence(this).getUserDetails();
        userId = userDetail.get("user_id");
        password = userDetail.get("password");

        noMessageText = (TextView) findViewById(R.id.no_message_text);
        recyclerView = (RecyclerView) findViewById(R.id.message_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageListAdapter(this, messages);
        recyclerView.setAdapter(adapter);
        // A click listener is set on each row view when it attaches and removed when it detaches,
        // so a recycled view has at most one listener. The position is looked up at tap time
        // rather than captured when the listener is set.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View row) {
                        int position = recyclerView.getChildAdapterPosition(row);
                        // NO_POSITION comes back for a row whose adapter position is not known,
                        // such as one being removed; such taps are ignored.
                        if (position != RecyclerView.NO_POSITION) {
                            adapter.toggleSelection(position);
                        }
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                view.setOnClickListener(null);
            }
        });
        findViewById(R.id.delete_message_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSelected();
            }
        });
        findViewById(R.id.new_message_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MessageActivity.this, SendMessageToDorrinexActivity.class));
            }
        });
        loadMessages();
    }

    private void loadMessages() {
        // The dialog is dismissed either in the response listener or by post's error listener,
        // which is why it is passed to post.
        final ProgressDialog progressDialog = new ProgressDialog(this, R.style.progressDialogTheme);
        progressDialog.setMessage("Loading..");
        progressDialog.show();
        post(WebUrl.MESSAGE_LIST, new JSONObject(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                progressDialog.dismiss();
                String status = response.optString("status");
                // Status "3" logs out before the list is touched.
                if (status.equals("3")) {
                    logout();
                    return;
                }
                // The list is cleared for every status except "3", so any status other than "1"
                // shows an empty inbox and the no-message text.
                messages.clear();
                if (status.equals("1")) {
                    AllMessage[] received = new Gson().fromJson(response.optJSONArray("all_message").toString(), AllMessage[].class);
                    messages.addAll(Arrays.asList(received));
                }
                // Selections are adapter positions, so they are cleared after a reload, when those
                // positions may belong to other messages.
                adapter.removeSelection();
                noMessageText.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, progressDialog);
    }

    private void deleteSelected() {
        // The keys in this array are adapter positions, and they index into messages.
        SparseBooleanArray selected = adapter.getSelectedIds();
        if (adapter.getSelectedCount() == 0) {
            Toast.makeText(this, "Select the messages to delete", Toast.LENGTH_SHORT).show();
            return;
        }
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < selected.size(); i++) {
            // Builds a comma-separated id list with no leading comma. For example, selected
            // positions 0 and 3 holding ids 12 and 40 give "12,40".
            ids.append(i == 0 ? "" : ",").append(messages.get(selected.keyAt(i)).getMessageId());
        }
        JSONObject body = new JSONObject();
        try {
            body.put("message_id", ids.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // No progress dialog is shown for a delete, so null is passed and the error listener skips
        // the dismiss.
        post(WebUrl.MESSAGE_DELETE, body, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String status = response.optString("status");
                if (status.equals("1")) {
                    Toast.makeText(MessageActivity.this, "Message Deleted", Toast.LENGTH_SHORT).show();
                    // Reloading refreshes the list and clears the selection, which still names the
                    // deleted rows.
                    loadMessages();
                } else if (status.equals("3")) {
                    logout();
                } else {
                    Toast.makeText(MessageActivity.this, "Message not deleted", Toast.LENGTH_SHORT).show();
                }
            }
        }, null);
    }

    /** Posts body plus my user_id and password to domainName + path. */
    private void post(String path, JSONObject body, Response.Listener<JSONObject> listener, final ProgressDialog progressDialog) {
        // The credentials are written into the caller's body object itself, so each call changes
        // that object.
        try {
            body.put("user_id", userId);
            body.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, WebUrl.domainName + path, body,
                listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(MessageActivity.this, "Please Check your network connection!", Toast.LENGTH_SHORT).show();
            }
        });
        // A 5000 ms timeout with 0 retries, so a failed request is tried only once before the
        // error toast.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        DorriNex.getInstance().addToRequestQueue(request);
    }

    /** The stored password no longer matches: clear the session and go to the login screen. */
    private void logout() {
        // The local database is cleared first, then the session, and then this screen closes.
        new Database(this).logout();
        new SessionSharedPreffrence(this).logoutUser();
        finish();
    }
}
