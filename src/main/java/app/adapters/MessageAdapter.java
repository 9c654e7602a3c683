/*
 * Lays out a chat as a RecyclerView with two row kinds: messages whose sender id matches the
 * current user id use one layout, and all others use the hotel layout. getItemViewType picks the
 * kind, and onCreateViewHolder inflates the matching layout and holder. onBindViewHolder fills in
 * the text and a time label built from a string resource with the formatted send date. The message
 * list is assigned from outside after construction; until then the adapter shows nothing.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belronex.forzeguest.BelronexApplication;
import com.belronex.forzeguest.entities.Message;
import com.belronex.guestrioiv.R;

import java.util.List;

import app.support.DateFormatUtils;

public class MessageAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Not set by the constructor; it stays null, and the list shows no rows, until it is assigned.
     */
    public List<Message> messages;

    public BelronexApplication app;

    /**
     * Compared with each sender's id to choose the row kind.
     */
    public String userId;
    /**
     * Inserted into the label of the user's own messages only.
     */
    public String userName;

    public MessageAdapter(final String userId, final String userName, final BelronexApplication app) {
        this.userId = userId;
        this.userName = userName;

        this.app = app;
    }

    @Override
    public int getItemCount() {
        return this.messages != null ? this.messages.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // 1: sent by the current user, 2: sent by the hotel
        if (messages.get(position).getFromUser().getId().equals(userId)) {
            return 1;
        }
        return 2;
    }

    public class MyMessageViewHolder extends RecyclerView.ViewHolder {

        public TextView message;
        public TextView timeLabel;

        public MyMessageViewHolder(@NonNull View itemView) {
            super(itemView);

            this.message = itemView.findViewById(R.id.message);
            this.timeLabel = itemView.findViewById(R.id.name);
        }
    }

    public class HotelMessageViewHolder extends RecyclerView.ViewHolder {

        public TextView message;
        public TextView timeLabel;

        public HotelMessageViewHolder(@NonNull View itemView) {
            super(itemView);

            this.message = itemView.findViewById(R.id.message);
            this.timeLabel = itemView.findViewById(R.id.hotel_message_time);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Message message = this.messages.get(position);

        // The holder's class, fixed by viewType when it was created, decides the binding, so these
        // branches must stay in step with the values getItemViewType returns.
        if (holder instanceof MessageAdapter.MyMessageViewHolder) {
            MyMessageViewHolder ours = (MyMessageViewHolder) holder;
            ours.message.setText(message.getMessage());
            // The own-message label takes two format arguments, the user name and then the parsed
            // date; the hotel label takes only the date.
            ours.timeLabel.setText(this.app.getString(R.string.my_message_time_lbl,
                    this.userName,
                    DateFormatUtils.parse(message.getDateSent())));
        } else {
            HotelMessageViewHolder others = (HotelMessageViewHolder) holder;
            others.message.setText(message.getMessage());
            others.timeLabel.setText(this.app.getString(R.string.hotel_message_time_lbl,
                    DateFormatUtils.parse(message.getDateSent())));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any value other than 1 yields the hotel row, so an unknown type falls back to it.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_my_messages_item, parent, false);
            return new MyMessageViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_hotel_messages_item, parent, false);
            return new HotelMessageViewHolder(view);
        }
    }

}
