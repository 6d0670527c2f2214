/*
 * Contract for views that report errors and toggle a progress indicator.
 */
package quarato.securevpn.freevpn.common.base;

public interface BaseView {

    void showError(Throwable e);

    void showProgressDialog(boolean show);
}
