/*
 * Holds the speciality label and its enclosing card for one row of a speciality list. Both are
 * found once in the constructor and returned unchanged by the two getters.
 */
package controllers.marham.marhammed.adapters.doctors2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;

public class SpecialityViewHolder extends RecyclerView.ViewHolder {
 private final BodyText specialityTextView;
 private final CardView cardView;

 /**
  * Both ids must exist in the row layout. Otherwise findViewById leaves the field null and the
  * getter returns null.
  */
 public SpecialityViewHolder(@NonNull View itemView) {
  super(itemView);
  specialityTextView = itemView.findViewById(R.id.bt_speciality);
  cardView = itemView.findViewById(R.id.cv_speciality);

 }

 public BodyText getSpecialityTextView() {
  return specialityTextView;
 }

 public CardView getCardView() {
  return cardView;
 }
}
