/*
 * Shows a list of Key entries in a RecyclerView, one row per key displaying the lock alias. Each
 * bind attaches a fresh KeyClickListener to the row's lock layout. That listener carries the
 * adapter, the key at that position and the holder, so the click handler can reach the listener
 * given at construction, the key's lock data and the row's ripple view.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belronex.forzeguest.entities.Key;
import com.belronex.guestrioiv.R;
import com.skyfishjy.library.RippleBackground;

import java.util.ArrayList;

public class KeyAdapter extends RecyclerView.Adapter {

    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder is never asked for a
     * position.
     */
    public ArrayList<Key> keys;

    public interface KeyActionListener {
    }

    /**
     * KeyClickListener casts this to KeyListCallbacks to reach the activity, so it must be of that
     * type for clicks to work.
     */
    public KeyActionListener listener;

    public KeyAdapter(final ArrayList<Key> keys, final KeyActionListener listener) {
        this.keys = keys;
        this.listener = listener;
    }



    public static class KeyViewHolder extends RecyclerView.ViewHolder {

        public TextView alias;
        public LinearLayout lockLayout;
        public RippleBackground ripple;

        public KeyViewHolder(@NonNull View itemView) {
            super(itemView);
            this.alias = itemView.findViewById(R.id.lock_alias);
            this.lockLayout = itemView.findViewById(R.id.lock_layout);
            this.ripple = itemView.findViewById(R.id.content);
        }
    }

    @Override
    public int getItemCount() {
        return this.keys != null ? this.keys.size() : 0;
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a KeyViewHolder.
        final KeyViewHolder keyViewHolder = (KeyViewHolder) holder;
        final Key key = this.keys.get(position);

        keyViewHolder.alias.setText(key.getLockAlias());
        keyViewHolder.itemView.setClickable(true);
        keyViewHolder.itemView.setFocusable(true);
        // A new listener per bind keeps a recycled holder tied to the key it now shows, not the
        // one it showed before.
        keyViewHolder.lockLayout.setOnClickListener(new KeyClickListener(this, key, keyViewHolder));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false attaches nothing; RecyclerView adds the view itself, while the parent
        // still supplies the layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_key_item, parent, false);
        return new KeyViewHolder(view);
    }
}
