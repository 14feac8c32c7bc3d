/*
 * Shows one row per city map, taking the text from its "city_name" key, and marks at most one row
 * as selected. inflater, cities and listener must be set before rows are created, because each
 * holder copies listener into a weak reference when it is built. A row tap stores its position,
 * refreshes all rows, then reports the position to that listener.
 */
package app.city;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavo.app2.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public final class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.CityViewHolder> {
  public LayoutInflater inflater;
  public List<HashMap> cities;
  public CityClickListener listener;
  /**
   * Defaults to 0, so the first row is marked until a caller sets another value; any negative
   * value leaves the indicators untouched.
   */
  public int selectedPosition;

  @NonNull
  @Override
  public CityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = inflater.inflate(R.layout.city_item, parent, false);
    return new CityViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull CityViewHolder holder, int position) {
    // String.valueOf turns a missing key into the text "null" instead of throwing.
    CharSequence cityName = String.valueOf(this.cities.get(position).get("city_name"));
    holder.cityNameView.setText(cityName);
    holder.subtitleView.setVisibility(View.GONE);

    if (selectedPosition > -1) {

      holder.selectedIndicator.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  public int getItemCount() {
    return cities.size();
  }

  public final class CityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final View selectedIndicator;
    public final TextView cityNameView;
    public final TextView subtitleView;
    public final WeakReference<CityListAdapter.CityClickListener> listenerRef;

    public CityViewHolder(View itemView) {
      super(itemView);
      selectedIndicator = itemView.findViewById(R.id.circle);
      cityNameView = itemView.findViewById(R.id.city_name_view);
      subtitleView = itemView.findViewById(R.id.city_subtitle_view);
      // The listener is captured once, so assigning a new listener later doesn't reach holders
      // that are already built.
      listenerRef = new WeakReference<>(listener);
      itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      selectedPosition = getAdapterPosition();
      // Rebinding every row hides the previous indicator and shows the new one.
      notifyDataSetChanged();
      listenerRef.get().onCityClick(selectedPosition);
    }
  }

  public interface CityClickListener {
    void onCityClick(int position);
  }
}
