/*
 * Routes remote-control key presses for three uses picked by the type field: type 0 drives the
 * fullscreen player, type 1 steps channels left and right, and every other type handles a first
 * DPAD_DOWN press. Each branch acts on the shared TvShellController. A branch returns true only
 * when it consumed the key, so unconsumed keys keep their normal handling.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.dalretra.app.data.model.Channel;
import com.dalretra.app.data.model.MediaKind;

public final class PlayerKeyListener implements View.OnKeyListener
{

  /**
   * Set at construction and never changed, so one listener instance always takes the same switch
   * branch.
   */
  public final int type;
  public final TvShellController controller;

  @Override
  public boolean onKey(final View view, final int keyCode, final KeyEvent event) {
    boolean consumed;
    boolean isLive;
    switch (type)
    {
      case 0:
        final TvShellController tvShellController = controller;
        consumed = true;
        // Only ACTION_DOWN in fullscreen is handled; everything else passes through.
        if (event.getAction() == KeyEvent.ACTION_DOWN && tvShellController.fullscreenActive) {
          final View playerChrome = tvShellController.playerChrome;
          if (playerChrome == null) {
            // Without a chrome view, o91.n0 is called and throw null raises a
            // NullPointerException, so the code below never sees a null chrome.
            o91.n0("playerChrome");
            throw null;
          }
          // This branch runs while the chrome is hidden.
          if (playerChrome.getVisibility() != View.VISIBLE)
          {
            final Channel channel = tvShellController.playingChannel;
            // A missing channel gives a null kind, which counts as not live.
            final MediaKind kind = channel != null ? channel.getKind() : null;
            if (kind == MediaKind.LIVE) {
              isLive = true;
            } else {
              isLive = false;
            }
            // While the chrome is hidden, keys zap channels on live streams and otherwise show the chrome
            switch (keyCode)
            {
              case KeyEvent.KEYCODE_MEDIA_NEXT:
              case KeyEvent.KEYCODE_CHANNEL_UP:
                return tvShellController.zapByStep(1);

              default:
                break;

              case KeyEvent.KEYCODE_DPAD_UP:
                if (isLive) {
                  return tvShellController.zapByStep(1);
                }
                break;

              case KeyEvent.KEYCODE_DPAD_DOWN:
                if (isLive) {
                  return tvShellController.zapByStep(-1);
                }
                break;

              case KeyEvent.KEYCODE_DPAD_LEFT:
                if (isLive) {
                  return tvShellController.zapByStep(-1);
                }
                break;

              case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (isLive) {
                  return tvShellController.zapByStep(1);
                }
                break;

              case KeyEvent.KEYCODE_BACK:
              case KeyEvent.KEYCODE_ESCAPE:
                tvShellController.resumeLivePlayer();
                return true;

              case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
              case KeyEvent.KEYCODE_CHANNEL_DOWN:
                return tvShellController.zapByStep(-1);
            }
            // Keys with no zap action, including DPAD keys on content that isn't live, only reveal
            // the chrome and are consumed.
            tvShellController.setPlayerChromeVisible(true);
            return true;
          }
          else if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_ESCAPE)
          {
            // With the chrome shown, keys other than BACK and ESCAPE return false, so the key goes
            // on to other handlers.
            consumed = false;
          }
          else
          {
            tvShellController.resumeLivePlayer();
            return true;
          }
        } else {
          return false;
        }
        return consumed;

      default:
        // The default label sits before case 1 yet still catches only types other than 0 and 1.
        // Only the first DPAD_DOWN press, with repeat count 0, hides the keyboard and scrolls the
        // categories to the top; held-key repeats pass through.
        boolean handled = false;
        if (event.getAction() != KeyEvent.ACTION_DOWN || event.getRepeatCount() != 0 || keyCode != KeyEvent.KEYCODE_DPAD_DOWN) {
          return handled;
        }
        controller.hideKeyboard(view);
        TvShellController.scrollCategoriesTop(controller);
        handled = true;
        return handled;
      case 1:
        consumed = false;

        if (event.getAction() != KeyEvent.ACTION_DOWN || !controller.controlsEnabled) {
          return consumed;
        }
        // Passed along unchanged with the step direction.
        final int repeatCount = event.getRepeatCount();
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT)
        {
          controller.onChannelKey(-1, repeatCount);
          return true;
        }
        else
        {
          if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
          {
            controller.onChannelKey(1, repeatCount);
            return true;
          }
        }
        return consumed;


    }
  }

  public PlayerKeyListener(TvShellController tvShellController, int type) {
    this.type = type;
    this.controller = tvShellController;
  }
}
