/*
 * Keeps a ConfigStore model and copies the string carried by each StringOptions result, such as
 * the title GainDetailLoader sends, into its tokens field.
 */
package earn.gain.mvi;

import app.invite.vm.ConfigStore;
import app.invite.vm.Options.StringOptions;
import app.mvp.Marker;
import app.mvp.ResultBox;
import list.callback.PagedLoadController;

public final class WithdrawViewModel extends PagedLoadController {


    @Override
    public final Marker createModel() {
        return new ConfigStore();
    }


    @Override
    public final void onResult(ResultBox result) {
        super.onResult(result);
        if (result instanceof StringOptions) {
            ResultBox<?> state = (StringOptions) result;
            ((ConfigStore)model).tokens.setValue((String) state.value);
        }
    }
}
