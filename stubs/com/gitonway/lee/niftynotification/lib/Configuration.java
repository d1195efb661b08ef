package com.gitonway.lee.niftynotification.lib;

/**
 * Stand-in for niftynotification's Configuration: how a notification looks and how long it shows.
 * The builder's one-letter setters are the ones the callers use.
 */
public class Configuration {
	final Builder values;

	Configuration(Builder values) {
		this.values = values;
	}

	public static class Builder {
		long animDuration;
		long displayDuration;
		String textColor;
		String backgroundColor;
		String borderColor;
		int textPaddingDp;
		int gravity;
		int textLines;
		int textGravity;

		/** Slide in and out time, ms. */
		public Builder a(long animDuration) {
			this.animDuration = animDuration;
			return this;
		}

		/** Time shown between sliding in and out, ms. */
		public Builder b(long displayDuration) {
			this.displayDuration = displayDuration;
			return this;
		}

		/** Text color, "#AARRGGBB". */
		public Builder b(String textColor) {
			this.textColor = textColor;
			return this;
		}

		/** Background color, "#AARRGGBB". */
		public Builder a(String backgroundColor) {
			this.backgroundColor = backgroundColor;
			return this;
		}

		/** Border color, "#AARRGGBB". */
		public Builder c(String borderColor) {
			this.borderColor = borderColor;
			return this;
		}

		/** Padding around the text, dp. */
		public Builder a(int textPaddingDp) {
			this.textPaddingDp = textPaddingDp;
			return this;
		}

		/** Place in the container (Gravity). */
		public Builder b(int gravity) {
			this.gravity = gravity;
			return this;
		}

		/** Most lines of text shown. */
		public Builder d(int textLines) {
			this.textLines = textLines;
			return this;
		}

		/** Text placement inside the notification (Gravity). */
		public Builder c(int textGravity) {
			this.textGravity = textGravity;
			return this;
		}

		public Configuration build() {
			return new Configuration(this);
		}
	}
}
