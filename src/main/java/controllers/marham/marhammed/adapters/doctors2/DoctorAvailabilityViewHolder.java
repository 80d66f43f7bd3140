/*
 * Caches, once per inflated row, the views of a doctor-availability list item so that a
 * RecyclerView adapter can fill them on each bind without looking them up again. The constructor
 * finds every view by id in the row layout, and each getter returns the stored reference. The
 * class holds no data, no click handling and no state besides these references. Three circular
 * image views give three separate doctor-picture slots, and the call-now and estimated-time
 * sections are exposed as whole constraint layouts.
 */
package controllers.marham.marhammed.adapters.doctors2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;

import de.hdodenhof.circleimageview.CircleImageView;

public class DoctorAvailabilityViewHolder extends RecyclerView.ViewHolder {

 private final BodyText doctorSpecialityTextView;
 private final BodyText doctorExperienceTextView;

 private final BodyText patientNumberTextView;
 private final BodyText estimatedTimeTextView;
 private final BodyText timeFormatTextView;

 private final de.hdodenhof.circleimageview.CircleImageView firstDoctorImage;
 private final de.hdodenhof.circleimageview.CircleImageView secondDoctorImage;
 private final de.hdodenhof.circleimageview.CircleImageView thirdDoctorImage;

 private final ConstraintLayout callNowLayout;
 private final androidx.constraintlayout.widget.ConstraintLayout estimatedTimeLayout;

 private final BodyText cancelTextView;

 private BodyText doctorAvailableTextView;

 /**
  * itemView must be inflated from a layout that holds all twelve ids below. findViewById returns
  * null for any id missing from that layout, and the matching getter then returns null to the
  * caller.
  */
 public DoctorAvailabilityViewHolder(View itemView) {
  super(itemView);
  doctorSpecialityTextView = itemView.findViewById(R.id.bt_doctor_speciality);
  doctorExperienceTextView = itemView.findViewById(R.id.bt_doctor_experience);
  patientNumberTextView = itemView.findViewById(R.id.bt_patient_number);
  estimatedTimeTextView = itemView.findViewById(R.id.bt_estimated_time);
  timeFormatTextView = itemView.findViewById(R.id.bt_time_format);
  firstDoctorImage = itemView.findViewById(R.id.iv_first_doc_image);
  secondDoctorImage = itemView.findViewById(R.id.iv_second_doc_image);
  thirdDoctorImage = itemView.findViewById(R.id.iv_third_doc_image);
  callNowLayout = itemView.findViewById(R.id.cl_call_now);
  estimatedTimeLayout = itemView.findViewById(R.id.cl_estimated_time);

  cancelTextView = itemView.findViewById(R.id.bt_cancel);
  doctorAvailableTextView = itemView.findViewById(R.id.bt_doctor_is_available_now);
 }

 public BodyText getCancelTextView() {
  return cancelTextView;
 }

 public BodyText getDoctorExperienceTextView() {
  return doctorExperienceTextView;
 }

 public BodyText getDoctorAvailableTextView() {
  return doctorAvailableTextView;
 }

 /**
  * Unlike the other getters, this one drops the TextView suffix from its name, but it still
  * returns the speciality text view.
  */
 public BodyText getDoctorSpeciality() {
  return doctorSpecialityTextView;
 }

 public BodyText getEstimatedTimeTextView() {
  return estimatedTimeTextView;
 }

 public BodyText getPatientNumberTextView() {
  return patientNumberTextView;
 }

 public BodyText getTimeFormatTextView() {
  return timeFormatTextView;
 }

 /**
  * The three image getters return three distinct views. Which picture goes into which slot is
  * decided by whoever binds the row.
  */
 public CircleImageView getFirstDoctorImage() {
  return firstDoctorImage;
 }

 public CircleImageView getSecondDoctorImage() {
  return secondDoctorImage;
 }

 public CircleImageView getThirdDoctorImage() {
  return thirdDoctorImage;
 }

 public ConstraintLayout getCallNowLayout() {
  return callNowLayout;
 }

 public ConstraintLayout getEstimatedTimeLayout() {
  return estimatedTimeLayout;
 }
}
