/*
 * HomeFragment registers this listener in onViewCreated. For each event passed to e, it gets a
 * PlaylistEntry and, if no playlist with that path is stored, starts a UrlParseTask with the
 * entry's path and name. c ignores its events.
 */
package com.pellenex.ullu.tvflix.ui.Playlist;

import core.PlaylistSource;

import model.PlaylistEntry;

import t8.m_2;

public final class PlaylistEntryTapListener implements m_2 {
      private final HomeFragment fragment;

      public PlaylistEntryTapListener(HomeFragment fragment) {
         this.fragment = fragment;
      }

      @Override
      public final void e(t8.a_2 event) {
          PlaylistEntry entry = c9.a_2.b(event.a.r.getValue(), PlaylistEntry.class);

          String title = entry.getName();
          String path = entry.getPath();

          if (!fragment.playlistDatabase.containsPlaylist(path)) {
              PlaylistSource playlistSource = new PlaylistSource(path, title);
              fragment.new UrlParseTask().execute(playlistSource);
          }

      }

      @Override
      public final void c(t8.b_2 event) {

      }
  }
