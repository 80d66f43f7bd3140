/*
 * Bottom sheet that meets the BaseView error contract by turning an API error's string resource id
 * into a toast through AppUtils, using the context the sheet is currently attached to.
 */
package controllers.marham.marhammed.bottomsheets;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import controllers.marham.marhammed.contracts.BaseView;
import controllers.marham.marhammed.utils.AppUtils;

public class ApiErrorBottomSheet extends BottomSheetDialogFragment implements BaseView {
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void showAPIError(int errorResourceId) {
        AppUtils.getInstance().showToastResource(this.getContext(), errorResourceId);
    }
}
