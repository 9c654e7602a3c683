/*
 * Shows a chat screen between the stored user and the hotel user, whose ids are read from shared
 * preferences. On creation it binds the views, wires the back and send buttons through
 * ChatActionListener variants, and requests the conversation. The server reply reaches
 * ChatCallback variant 0 on success or variant 1 on error, through the chat service's listeners.
 */
package com.belronex.forzeguest.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belronex.forzeguest.BelronexApplication;
import com.belronex.forzeguest.entities.Message;
import com.belronex.guestrioiv.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.adapters.MessageAdapter;
import listeners.ChatActionListener;
import listeners.ChatCallback;
import listeners.RequestCallback;
import service.ChatErrorListener;
import service.ChatService;
import app.support.ParamsRequest;
import app.support.TimerListener;

public class ChatActivity extends AppCompatActivity implements TimerListener {

  @BindView(R.id.toolbar)
  public Toolbar toolbar;
  @BindView(R.id.back_btn)
  public ImageView backBtn;
  @BindView(R.id.rv_chat)
  public RecyclerView rvChat;
  @BindView(R.id.message)
  public EditText message;
  @BindView(R.id.send_btn)
  public ImageView sendBtn;
  @BindView(R.id.progress_bar)
  public ProgressBar progressBar;
  @BindView(R.id.relative_text_box)
  public RelativeLayout relativeTextBox;
  public boolean adapterReady;
  public BelronexApplication app;
  public ArrayList<Message> messages = new ArrayList<>();
  public SharedPreferences preferences;
  public String userId;
  public String recipientId;
  public MessageAdapter adapter;

  /**
   * Sends a GET with both participant ids as parameters through the app's request queue. userId
   * and recipientId must be assigned first. Either may be null if the preferences lack it, and is
   * then passed on as it is.
   */
  public final void loadConversation() {
    ChatService chatService = app.chatService;
    ChatCallback onSuccess = new ChatCallback(this, 0);
    ChatCallback onError = new ChatCallback(this, 1);
    HashMap<String, String> params = new HashMap<>();
    params.put("firstUserId", userId);
    params.put("secondUserId", recipientId);
    ParamsRequest request = new ParamsRequest(Request.Method.GET, "https://backend.example:8444/chat/conversation", params,
        new RequestCallback(chatService, onSuccess),
        new ChatErrorListener(chatService, onError, 1),
        chatService.app
    );
    chatService.app.networkComponent.addToQueue(request);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_chat);
    // Binding must come before setSupportActionBar and the click listeners, because the annotated
    // view fields stay null until it runs.
    ButterKnife.bind(this, getWindow().getDecorView());
    setSupportActionBar(toolbar);
    backBtn.setOnClickListener(new ChatActionListener(this, 0));
    app = (BelronexApplication) getApplicationContext();

    preferences = app.getSharedPreferences("preferences", MODE_PRIVATE);

    userId = preferences.getString("messageUserId", null);
    recipientId = preferences.getString("hotelMessageUserId", null);

    // Called only after app and both ids are assigned, because loadConversation reads all three.
    loadConversation();

    sendBtn.setOnClickListener(new ChatActionListener(this, 1));
  }
}
