/*
 * Offers Tink's 256-bit AES-SIV key template as an enum constant, holding it in a public final
 * field.
 */
package unnamed;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.daead.AesSivKeyManager;

/**
 * Predefined {@link KeyTemplate AES-SIV KeyTemplates}.
 */
public enum AesSivTemplate
{
  AES256_SIV(AesSivKeyManager.aes256SivTemplate());

  public final KeyTemplate template;

  private AesSivTemplate(KeyTemplate template)
  {
    this.template = template;
  }
}
