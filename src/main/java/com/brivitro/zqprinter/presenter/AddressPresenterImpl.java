/*
 * Turns view requests for the print flow into remote calls and sends each reply back to the
 * PrintView. Every public request method passes its argument to the PrintApi, composes the
 * returned Observable with view.bindLifecycle(), and subscribes an ErrorHandlingObserver. That
 * observer's onNext hands the response to a view method, and its onErrorResponse reports the
 * failure. The view and the api are the only state, and both are set once in the constructor. One
 * flow spans two calls: requestMemberToken feeds the returned token into syncAddress. The helpers
 * decodeImage, decodeImageBytes and isGifImage unpack the image string returned by the
 * verify-image call.
 */
package com.brivitro.zqprinter.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.brivitro.basebiz.component.CommonDialogs;
import com.brivitro.net.ErrorHandlingObserver;
import com.brivitro.zqprinter.api.entity.request.AddAddressRequest;
import com.brivitro.zqprinter.api.entity.request.AddOrderRequest;
import com.brivitro.zqprinter.api.entity.request.AdressInfoRequest;
import com.brivitro.zqprinter.api.entity.request.AnalysisRequest;
import com.brivitro.zqprinter.api.entity.request.CheckRealNameRequest;
import com.brivitro.zqprinter.api.entity.request.CreateRealNameRequest;
import com.brivitro.zqprinter.api.entity.request.DeleteAdressRequest;
import com.brivitro.zqprinter.api.entity.request.GetDefaultAddressRequest;
import com.brivitro.zqprinter.api.entity.request.GetMemberTokenRequest;
import com.brivitro.zqprinter.api.entity.request.GetPrintInfoByOrderRequest;
import com.brivitro.zqprinter.api.entity.request.SearchOrderDetailRequest;
import com.brivitro.zqprinter.api.entity.request.SendSmsForTokenRequest;
import com.brivitro.zqprinter.api.entity.request.SyncAdressRequest;
import com.brivitro.zqprinter.api.entity.request.UpdateAddressRequest;
import com.brivitro.zqprinter.api.entity.response.AddAddressResponse;
import com.brivitro.zqprinter.api.entity.response.AddOrderResponse;
import com.brivitro.zqprinter.api.entity.response.AdressInfoResponse;
import com.brivitro.zqprinter.api.entity.response.AnalysisResponse;
import com.brivitro.zqprinter.api.entity.response.GetDefaultAddressResponse;
import com.brivitro.zqprinter.api.entity.response.GetMemberTokenResponse;
import com.brivitro.zqprinter.api.entity.response.GetPrintInfoByOrderResponse;
import com.brivitro.zqprinter.api.entity.response.GetVerifyImageResponse;
import com.brivitro.zqprinter.api.entity.response.SearchOrderDetailResponse;
import com.brivitro.zqprinter.api.entity.response.SyncAdressResponse;
import com.brivitro.zqprinter.contract.PrintActions;
import com.brivitro.zqprinter.contract.PrintApi;
import com.brivitro.zqprinter.contract.PrintView;
import com.brivitro.zqprinter.remote.AddressRemoteApi;

import java.util.ArrayList;
import java.util.List;

public class AddressPresenterImpl implements PrintActions {

    /**
     * Receives every result and error message, and also supplies the lifecycle transformer that
     * each request is composed with.
     */
    private PrintView view;
    /**
     * Fixed to an AddressRemoteApi by the constructor; every request method goes through it.
     */
    private PrintApi api;

    /**
     * Only stores the view and creates the api; nothing is sent until a request method is called.
     */
    public AddressPresenterImpl(PrintView view) {
        this.view = view;
        api = new AddressRemoteApi();
    }

    @Override
    public void requestPrintInfoByOrder(GetPrintInfoByOrderRequest request) {
        // The loading dialog is dismissed only on the failure path here; on success the view
        // receives the response as it is.
        api.getPrintInfoByOrder(request).compose(view.bindLifecycle()).subscribe(new ErrorHandlingObserver<GetPrintInfoByOrderResponse>() {
            @Override
            public void onNext(GetPrintInfoByOrderResponse getPrintInfoByOrderResponse) {
                view.showPrintInfo(getPrintInfoByOrderResponse);
            }

            @Override
            protected void onErrorResponse(String message, String code) {
				CommonDialogs.dismissLoading();
                view.showMessage(message);
            }
        });

    }

    @Override
    public void requestVerifyImage() {
        api.getVerifyImage().compose(view.bindLifecycle()).subscribe(new ErrorHandlingObserver<GetVerifyImageResponse>() {
            @Override
            public void onNext(GetVerifyImageResponse verifyImageResponse) {
                // The same image string is read three times: decoded to a Bitmap, decoded again to
                // raw bytes, and checked for the GIF type, then passed on with the response id.
                // Both decoders expect the Base64 payload after the first comma.
                view.showPrintImage(decodeImage(verifyImageResponse.getImage()), decodeImageBytes(verifyImageResponse.getImage()),isGifImage(verifyImageResponse.getImage()), verifyImageResponse.getId());
            }

            @Override
            protected void onErrorResponse(String errorMsg, String code) {
                // On failure the view gets the same call with null image data, false and an empty
                // id, so one view method handles both outcomes.
                view.showPrintImage(null, null,false, "");
            }
        });
    }

    @Override
    public void requestMemberToken(GetMemberTokenRequest tokenRequest) {
        // A successful token call starts a second request, so the address sync runs only after a
        // token has arrived.
        api.getMemberToken(tokenRequest).compose(view.bindLifecycle()).subscribe(new ErrorHandlingObserver<GetMemberTokenResponse>() {
            @Override
            public void onNext(GetMemberTokenResponse getMemberTokenResponse) {
                // The mobile comes from the tokenRequest captured by this observer and the token
                // from the response; syncAddress then reports its own result to the view.
                SyncAdressRequest request = new SyncAdressRequest();
                request.setMobile(tokenRequest.getMobile());
                request.setToken(getMemberTokenResponse.getToken());
                syncAddress(request);
            }

            @Override
            protected void onErrorResponse(String message, String code) {
                // On a token failure only the message is shown, and no sync is attempted.
                view.showMessage(message);
            }
        });
    }

    @Override
    public void requestAddOrder(AddOrderRequest request) {
        api.addOrder(request).compose(view.bindLifecycle()).subscribe(new ErrorHandlingObserver<AddOrderResponse>() {
            @Override
            public void onNext(AddOrderResponse addOrderResponse) {
                view.showOrderCreated(addOrderResponse);
            }

            @Override
            protected void onErrorResponse(String errorMsg, String code) {
                // Order failures go to showNotice rather than showMessage, and the loading dialog
                // is not dismissed on this path.
                view.showNotice(errorMsg);
            }
        });
    }

    @Override
    public void requestAnalysis(AnalysisRequest request) {
        api.analyze(request).compose(view.bindLifecycle()).subscribe(new ErrorHandlingObserver<AnalysisResponse>() {
            @Override
            public void onNext(AnalysisResponse analysisResponse) {
                // Any exception thrown by showAnalysis is caught here, logged and shown through
                // showMessage; it does not reach the observer's error path.
                try {
                    view.showAnalysis(analysisResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonDialogs.dismissLoading();
                    view.showMessage(String.valueOf(e.getMessage()));
                }
            }

            @Override
            protected void onErrorResponse(String message, String code) {
				CommonDialogs.dismissLoading();
                view.showMessage(message);
            }
        });
    }

    @Override
    public void requestCreateRealName(CreateRealNameRequest request) {
        // The Object body is never read; its arrival alone triggers hideLoading, while a failure
        // shows the message and leaves loading as it is.
        api.createRealName(request).compose(view.bindLifecycle()).subscribe(new ErrorHandlingObserver<Object>() {
            @Override
            protected void onErrorResponse(String errorMsg, String code) {
                view.showMessage(errorMsg);
            }

            @Override
            public void onNext(Object o) {
                view.hideLoading();
            }
        });
    }

    @Override
    public void requestPhoneVerify(String phone) {
        // The check takes a list, so the single phone number is wrapped in a one-element list.
        final CheckRealNameRequest request = new CheckRealNameRequest();
        List<String> mobile = new ArrayList<>();
        mobile.add(phone);
        request.setMobileList(mobile);
        // The outcome reaches the view only as the flag given to setLoading: true when a response
        // arrives and false on failure; the response body is unused.
        api.checkRealName(request).compose(view.bindLifecycle()).subscribe(new ErrorHandlingObserver<Object>() {
            @Override
            protected void onErrorResponse(String errorMsg, String code) {
                view.setLoading(false);
            }

            @Override
            public void onNext(Object o) {
                view.setLoading(true);
            }
        });
    }

    /**
     * True when the MIME type text appears anywhere in the string, for example in a header such as
     * data:image/gif;base64,<payload>. A null string throws NullPointerException.
     */
    public boolean isGifImage(String image) {
        return image.contains("image/gif");
    }

    @Override
    public void requestSmsToken(SendSmsForTokenRequest request) {
        // Success only switches the view to its empty state; the returned string is not shown.
        api.sendSmsForToken(request).compose(view.bindLifecycle()).subscribe(new ErrorHandlingObserver<String>() {
            @Override
            protected void onErrorResponse(String errorMsg, String code) {
                view.showMessage(errorMsg);
            }

            @Override
            public void onNext(String s) {
               view.showEmpty();
            }
        });
    }

    // 生成图片验证码
    public Bitmap decodeImage(String image) {
        // Stays null if decoding throws or if BitmapFactory cannot read the bytes, so callers must
        // accept a null Bitmap.
        Bitmap bitmap = null;
        try {
            // Splits on commas and decodes element 1, the text after the first comma: for
            // data:image/png;base64,<payload> only <payload> is decoded. With no comma, split
            // yields one element, index 1 throws, and the catch below turns that into a null
            // result.
            byte[] imageBytes = Base64.decode(image.split(",")[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Uses the same split and decode as decodeImage but has no catch, so a missing comma or
     * invalid Base64 reaches the caller as an exception.
     */
    public byte[] decodeImageBytes(String image) {
        return Base64.decode(image.split(",")[1], Base64.DEFAULT);
    }

    @Override
    public void requestDeleteAddress(DeleteAdressRequest request) {
        api.deleteAddress(request).compose(view.bindLifecycle()).subscribe(new ErrorHandlingObserver<String>() {
            @Override
            protected void onErrorResponse(String errorMsg, String code) {
                view.showMessage(errorMsg);
            }

            @Override
            public void onNext(String s) {
                // The server's string on success goes to showMessage2, which keeps it apart from
                // the error text sent to showMessage.
                view.showMessage2(s);
            }
        });
    }

    @Override
    public void requestSearchOrderDetail(SearchOrderDetailRequest request) {
        // Failures dismiss the loading dialog before the message is shown; on success the list is
        // handed over unchanged.
        api.searchOrderDetail(request).compose(view.bindLifecycle()).subscribe(new ErrorHandlingObserver<List<SearchOrderDetailResponse>>() {
            @Override
            protected void onErrorResponse(String message, String code) {
				CommonDialogs.dismissLoading();
                view.showMessage(message);
            }

            @Override
            public void onNext(List<SearchOrderDetailResponse> list) {
                view.showOrderDetails(list);
            }
        });
    }

    /**
     * Public so it can also be called directly; requestMemberToken calls it once a token is
     * available. Only the count from the response reaches the view, through showProgress.
     */
    public void syncAddress(SyncAdressRequest request) {
        api.syncAddress(request).compose(view.bindLifecycle()).subscribe(new ErrorHandlingObserver<SyncAdressResponse>() {
            @Override
            public void onNext(SyncAdressResponse syncAdressResponse) {
                view.showProgress(syncAdressResponse.getCount());
            }

            @Override
            protected void onErrorResponse(String message, String code) {
                view.showMessage(message);
            }
        });
    }

    @Override
    public void requestAddressInfo(AdressInfoRequest request) {
        api.getAddressInfo(request).compose(view.bindLifecycle()).subscribe(new ErrorHandlingObserver<AdressInfoResponse>() {
            @Override
            public void onNext(AdressInfoResponse adressInfoResponse) {
                // An empty string marks success. On failure the response argument is null and the
                // message fills the second slot, so the view can tell the two cases apart by the
                // null.
                view.showAddressInfo(adressInfoResponse, "");
            }

            @Override
            protected void onErrorResponse(String message, String code) {
                view.showAddressInfo(null, message);
            }
        });
    }

    @Override
    public void requestAddAddress(AddAddressRequest request) {
        api.addAddress(request).compose(view.bindLifecycle()).subscribe(new ErrorHandlingObserver<AddAddressResponse>() {
            @Override
            public void onNext(AddAddressResponse addAddressResponse) {
                // A success count of zero means nothing was added, and the message of the first
                // failure entry is shown; this relies on the fail list holding an entry whenever
                // the count is zero.
                if (0 == addAddressResponse.getSuccessCount()) {
                    view.showMessage(addAddressResponse.getFailList().get(0).getMessage());
                }
                // Runs in every onNext, whether or not any address was added, and passes three
                // empty strings to showAddress.
                view.showAddress("", "", "");
            }

            @Override
            protected void onErrorResponse(String message, String code) {
                view.showMessage(message);
            }
        });
    }

    @Override
    public void requestUpdateAddress(UpdateAddressRequest request) {
        api.updateAddress(request).compose(view.bindLifecycle()).subscribe(new ErrorHandlingObserver<String>() {
            @Override
            protected void onErrorResponse(String errorMsg, String code) {
                view.showMessage(errorMsg);
            }

            @Override
            public void onNext(String s) {
                // Update success text goes to showWarning, and failure text goes to showMessage.
                view.showWarning(s);
            }
        });
    }

    @Override
    public void requestDefaultAddress(GetDefaultAddressRequest request) {
        // Success hands the response to showDefaultAddress; the failure handler is empty, so an
        // error leaves the view unchanged.
        api.getDefaultAddress(request).compose(view.bindLifecycle()).subscribe(new ErrorHandlingObserver<GetDefaultAddressResponse>() {
            @Override
            public void onNext(GetDefaultAddressResponse getDefaultAddressResponse) {
                view.showDefaultAddress(getDefaultAddressResponse);
            }

            @Override
            protected void onErrorResponse(String errorMsg, String code) {
            }
        });
    }
}
