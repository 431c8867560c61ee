package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.dalretra.app.data.model.Channel;
import com.dalretra.app.data.model.MediaKind;

public final class PlayerKeyListener implements View.OnKeyListener
{

  public final int type;
  public final TvShellController controller;

  @Override
  public boolean onKey(final View view, final int keyCode, final KeyEvent event) {
    boolean definedChannelInZappingList;
    boolean isLive;
    switch (type)
    {
      case 0:
        final TvShellController tvShellController = controller;
        definedChannelInZappingList = true;
        final MediaKind mediaKind = null;
        // Only ACTION_DOWN (0) in fullscreen is handled; everything else passes through.
        if (event.getAction() == 0 && tvShellController.fullscreenActive) {
          final View playerChrome = tvShellController.playerChrome;
          if (playerChrome == null) {
            o91.n0("playerChrome");
            throw null;
          }
          // 0 is View.VISIBLE, so this branch runs while the chrome is hidden.
          if (playerChrome.getVisibility() != 0)
          {
            final Channel channel = tvShellController.playingChannel;
            // With no channel the kind is null, so it counts as not live.
            final MediaKind kind = channel != null ? channel.getKind() : mediaKind;
            if (kind == MediaKind.LIVE) {
              isLive = true;
            } else {
              isLive = false;
            }
            // While the chrome is hidden, keys zap channels on live streams and otherwise show the chrome
            switch (keyCode)
            {
              // Keycodes 87/166 are media next and channel up, 88/167 are media previous and
              // channel down, 19 to 22 are the D-pad, and 4 and 111 are back and escape.
              case 87:
              case 166:
                return tvShellController.zapByStep(1);

              default:
                break;

              // D-pad up and right step +1, and down and left step -1, only on live channels.
              case 19:
                if (isLive) {
                  return tvShellController.zapByStep(1);
                }
                break;

              case 20:
                if (isLive) {
                  return tvShellController.zapByStep(-1);
                }
                break;

              case 21:
                if (isLive) {
                  return tvShellController.zapByStep(-1);
                }
                break;

              case 22:
                if (isLive) {
                  return tvShellController.zapByStep(1);
                }
                break;

              case 4:
              case 111:
                tvShellController.resumeLivePlayer();
                return true;

              case 88:
              case 167:
                return tvShellController.zapByStep(-1);
            }
            // Any other key shows the chrome and is consumed.
            tvShellController.setPlayerChromeVisible(true);
            return true;
          }
          else if (keyCode != 4 && keyCode != 111)
          {
            definedChannelInZappingList = false;
          }
          else
          {
            tvShellController.resumeLivePlayer();
            return true;
          }
        } else {
          return false;
        }
        return definedChannelInZappingList;

      default:
        boolean handled = false;
        // Only the first DPAD_DOWN press, not its repeats, hides the keyboard and scrolls the
        // categories to the top.
        if (event.getAction() != 0 || event.getRepeatCount() != 0 || keyCode != 20) {
          return handled;
        }
        controller.hideKeyboard(view);
        final TvShellController tvShellController2 = controller;
        TvShellController.scrollCategoriesTop(tvShellController2);
        handled = true;
        return handled;
      case 1:
        definedChannelInZappingList = false;

        if (event.getAction() != 0 || !controller.controlsEnabled) {
          return definedChannelInZappingList;
        }
        final TvShellController tvShellController3 = controller;
        // The repeat count goes to onChannelKey along with the direction.
        final int repeatCount = event.getRepeatCount();
        if (keyCode == 21)
        {
          tvShellController3.onChannelKey(-1, repeatCount);
          return true;
        }
        else
        {
          if (keyCode == 22)
          {
            tvShellController3.onChannelKey(1, repeatCount);
            return true;
          }
        }
        return definedChannelInZappingList;


    }
  }

  public PlayerKeyListener(TvShellController tvShellController, int type) {
    this.type = type;
    this.controller = tvShellController;
  }
}
