/*
 * Assigns the four EditText fields and the send button of SendMessageToDorrinexActivity from a
 * root view by id, and nulls them on unbind. A view that is missing or of the wrong class fails at
 * bind time and names the field. Unbinding twice throws IllegalStateException, because the target
 * reference is cleared on the first call.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class SendMessageToDorrinexActivity_ViewBinding implements Unbinder {
  private SendMessageToDorrinexActivity target;

  public SendMessageToDorrinexActivity_ViewBinding(SendMessageToDorrinexActivity target) {
    // Searches the whole window through its decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  public SendMessageToDorrinexActivity_ViewBinding(SendMessageToDorrinexActivity target,
      View source) {
    this.target = target;

    target.messageFromEditText = Utils.findRequiredViewAsType(source, R.id.message_from_editText, "field 'messageFromEditText'", EditText.class);
    target.messageToEditText = Utils.findRequiredViewAsType(source, R.id.message_to_editText, "field 'messageToEditText'", EditText.class);
    target.messageSubjectEditText = Utils.findRequiredViewAsType(source, R.id.message_subject_editText, "field 'messageSubjectEditText'", EditText.class);
    target.detailMessageEditText = Utils.findRequiredViewAsType(source, R.id.detail_message_editText, "field 'detailMessageEditText'", EditText.class);
    target.messageSend = Utils.findRequiredViewAsType(source, R.id.message_detail_send_button, "field 'messageSend'", Button.class);
  }

  @Override
  public void unbind() {
    SendMessageToDorrinexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageFromEditText = null;
    target.messageToEditText = null;
    target.messageSubjectEditText = null;
    target.detailMessageEditText = null;
    target.messageSend = null;
  }
}
