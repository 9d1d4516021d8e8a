package MelnoVio;

/**
 * Held by MenuCanvas; nothing is written through it yet.
 */
public class TextWriter
{
}
