package faq;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.click.DialogClickListener;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.sendmoney.models.FaqItem;

import java.util.List;

/**
 * FAQ rows that open one at a time: a row shows its question, and its answer while it is open. A
 * null entry is an empty row that takes no clicks.
 */
public final class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.FaqViewHolder> {
    public final List items;
    public int openPosition;

    public FaqAdapter(List items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public FaqViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FaqViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FaqViewHolder holder, int position) {
        FaqItem item = (FaqItem) items.get(position);
        holder.question.setText(item == null ? "" : item.getHeader());
        holder.answer.setText(item == null ? "" : item.getDetail());
        holder.answer.setVisibility(item != null && item.isOpen ? View.VISIBLE : View.GONE);
        // Row clicks (DialogClickListener action 3) move the open row here.
        holder.itemView.setOnClickListener(item == null ? null : new DialogClickListener(holder, 3));
    }

    public static final class FaqViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_FLAG = 0;
        public final FaqAdapter adapter;
        public final TextView question;
        public final TextView answer;

        public FaqViewHolder(FaqAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            question = itemView.findViewById(R.id.faq_question);
            answer = itemView.findViewById(R.id.faq_answer);
        }
    }
}
