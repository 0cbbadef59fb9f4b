/*
 * Runs scripted console sessions through Loader.run and compares the printed transcript of each
 * case with the expected text. Every script first joins A at level 4 and B at level 3 and freezes
 * B, then runs the case's own steps. Semicolons separate lines in the script and in the flattened
 * output. The comparison is exact, so any extra or reordered line fails the case.
 */
package dev.imb11.freezeframe;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.*;
import net.fabricmc.loader.Loader;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class FreezeFrameTest {
	// Each case begins with A (this process's player) and B joined, B frozen; ">X" is a toggle sent to X.
	@ParameterizedTest(name = "{0}")
	@CsvSource(delimiter = '|', textBlock = """
		freeze again | /freeze B | [Server] Froze 1 player(s).
		unfreeze | /unfreeze B | [Server] Unfroze 1 player(s).;>B
		freezeall | /freezeall | [Server] Froze all players.;>A;[chat] You have been frozen...
		unfreezeall | leave B;/unfreezeall;join B | [Server] Unfroze all players.
		level | join C 2;C /freeze A;B /freeze Nobody | [C] Unknown or incomplete command;[B] No player was found
		interactions | B attack Zombie;B interact A;B use;B useblock;B mine;A use | B attack Zombie: FAIL;B interact A: FAIL;B use: FAIL;B useblock: FAIL;B mine: FAIL;A use: PASS
		pvp | A attack B;A attack Zombie | A attack B: FAIL;A attack Zombie: PASS
		move | B move 1 0 0;A move 1 0 0 | B move 1 0 0: 0.0 0.0 0.0;A move 1 0 0: 1.0 0.0 0.0
		place | B place;A place | B place: FAIL;A place: SUCCESS
		rejoin | leave B;join B | >B
		client | join C;/freeze A;C move 1 0 0;leave A;join A | [Server] Froze 1 player(s).;>A;[chat] You have been frozen...;C move 1 0 0: 1.0 0.0 0.0;>A;[chat] You have been frozen...
		""")
	void run(String name, String lines, String expected) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Each semicolon becomes a newline so that each step is read as one console line. The
		// fixed prefix gives every case the same starting state.
		Loader.run(new ByteArrayInputStream(("join A 4;join B 3;/freeze B;" + lines).replace(';', '\n').getBytes()), new PrintStream(out));
		// The replaceAll turns a line such as "Server -> B: freezeframe:toggle" into ">B". The (.)
		// group matches exactly one character, so only one-letter player names are shortened.
		// Newlines then become semicolons, so the last printed line leaves a trailing ";", which
		// the expected string also ends with.
		assertEquals("[Server] Froze 1 player(s).;>B;" + expected + ";", out.toString().replaceAll("Server -> (.): freezeframe:toggle", ">$1").replace('\n', ';'));
	}
}
