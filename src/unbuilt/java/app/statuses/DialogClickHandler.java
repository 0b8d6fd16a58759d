// Not built: the kinds that left the merged class app.statuses.DialogClickHandler (they copy library internals, nothing in
// the app creates them, and they cannot compile without stand-ins for those internals). Kept as the first
// commit wrote them, in order; the app kinds stay in src/main/java.

import android.net.Uri;

import actions.Action;
import actions.DataHolder;
import actions.UriLauncher;

import registry.AppHolder;

            case 4:
                ((Action) arg).perform();
                break;
            default:
                UriLauncher launcher = AppHolder.instance.uriLauncher;
                UriLauncher.launch(((DataHolder) arg).context, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                break;
