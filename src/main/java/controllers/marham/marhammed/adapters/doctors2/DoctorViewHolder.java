/*
 * Holds the views of one doctor card in a list of doctors, found once when the row is created and
 * returned by getters so the caller can fill them on bind. There is no click handling here. The
 * card view is exposed whole, so any click or styling on the card has to be set by the caller.
 */
package controllers.marham.marhammed.adapters.doctors2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;

import de.hdodenhof.circleimageview.CircleImageView;

public class DoctorViewHolder extends RecyclerView.ViewHolder {
 private final CardView cardView;
 private final de.hdodenhof.circleimageview.CircleImageView doctorImage;
 private final BodyText doctorNameTextView;
 private final BodyText specialityTextView;
 private final BodyText experienceTextView;
 private final BodyText reviewsTextView;
 private final BodyText ratingsTextView;

 /**
  * itemView must come from a layout that holds all seven ids. If any id is absent, findViewById
  * leaves that field null, and its getter returns null.
  */
 public DoctorViewHolder(@NonNull View itemView) {
  super(itemView);

  cardView = itemView.findViewById(R.id.cv_speciality_wise_doctors);
  doctorImage = itemView.findViewById(R.id.iv_doc_image);
  doctorNameTextView = itemView.findViewById(R.id.bt_doctor_name);
  specialityTextView = itemView.findViewById(R.id.bt_speciality);
  experienceTextView = itemView.findViewById(R.id.bt_experience);
  reviewsTextView = itemView.findViewById(R.id.bt_reviews);
  ratingsTextView = itemView.findViewById(R.id.bt_doctor_ratings_in_number_format);
 }

 public BodyText getExperienceTextView() {
  return experienceTextView;
 }

 public BodyText getDoctorNameTextView() {
  return doctorNameTextView;
 }

 public BodyText getRatingsTextView() {
  return ratingsTextView;
 }

 public BodyText getReviewsTextView() {
  return reviewsTextView;
 }

 public BodyText getSpecialityTextView() {
  return specialityTextView;
 }

 public CardView getCardView() {
  return cardView;
 }

 /**
  * Returns the same CircleImageView instance on every call. Loading an image into it happens
  * outside this class.
  */
 public de.hdodenhof.circleimageview.CircleImageView getDoctorImage() {
  return doctorImage;
 }
}
